// Stand-in for the analytic server's API.
package com.qualara.utilities.functional;

import java.util.Objects;

public class Tuple2<A, B> {
	private final A a;
	private final B b;

	public Tuple2(A a, B b) {
		this.a = a;
		this.b = b;
	}

	public A _1() {
		return a;
	}

	public B _2() {
		return b;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Tuple2 && Objects.equals(a, ((Tuple2<?, ?>) o).a) && Objects.equals(b, ((Tuple2<?, ?>) o).b);
	}

	@Override
	public int hashCode() {
		return Objects.hash(a, b);
	}
}
