// Stand-in for the analytic server's API.
package com.qualara.datamodel;

public class Field {
	private final String name;
	private final Storage storage;
	private final Measure measure;
	private final Role role;

	private Field(String name, Storage storage, Measure measure, Role role) {
		this.name = name;
		this.storage = storage;
		this.measure = measure;
		this.role = role;
	}

	public String getName() {
		return name;
	}

	public Storage getStorage() {
		return storage;
	}

	public static class Builder {
		private String name;
		private Storage storage;
		private Measure measure;
		private Role role;

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setStorage(Storage storage) {
			this.storage = storage;
			return this;
		}

		public Builder setMeasure(Measure measure) {
			this.measure = measure;
			return this;
		}

		public Builder setRole(Role role) {
			this.role = role;
			return this;
		}

		public Field build() {
			return new Field(name, storage, measure, role);
		}
	}
}
