// Stand-in for the analytic server's API.
package com.qualara.pushback.generators;

import com.qualara.datamodel.DataModel;

public interface Rank {
	interface RankConf {
	}

	enum Mode {
		RANK, DENSE, NUMBER;

		public static Mode fromMode(String mode) {
			for (Mode m : values())
				if (m.name().equalsIgnoreCase(mode))
					return m;
			return null;
		}
	}

	void init(RankConf conf);

	void setOutDataModel(DataModel dataModel);
}
