/*
 * Runs RankExample on five CSV rows, grouped by region and ordered by sales descending, once per
 * mode.
 */
package com.qualara.ac.rank.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RankExampleTest {

	static String rank(String mode) {
		return RankExample.run("region,name,sales\nb,x,1\na,p,7\nb,y,3\na,q,5\na,r,7\n",
				"{\"outField\":\"r\",\"groupBy\":[\"region\"],\"orderBy\":[{\"name\":\"sales\",\"direction\":\"descending\"}],\"mode\":\"" + mode + "\"}");
	}

	@Test
	public void ranksEachGroupInEachMode() {
		// Rows a,p and a,r tie at 7: rank then skips to 3, dense goes on at 2, and number gives
		// the tied rows 1 and 2.
		assertEquals("region,name,sales,r\na,p,7,1\na,r,7,1\na,q,5,3\nb,y,3,1\nb,x,1,2\n", rank("rank"));
		assertEquals("region,name,sales,r\na,p,7,1\na,r,7,1\na,q,5,2\nb,y,3,1\nb,x,1,2\n", rank("dense"));
		assertEquals("region,name,sales,r\na,p,7,1\na,r,7,2\na,q,5,3\nb,y,3,1\nb,x,1,2\n", rank("number"));
	}
}
