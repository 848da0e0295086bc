/*
 * Holds the two file strings, the name and the group id for a scan upload. The builder keeps its
 * own fields and copies them into a new object through the private setters when build is called.
 * The store then reads each getter and sends only the values that are not empty.
 */
package com.evveria.app.data.document.parameters;

public class PostParameterSendDocumentScan {

	private String groupId;
	private String name;
	private String file;
	private String fileMarked;

	public PostParameterSendDocumentScan() {
	}

	private void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	private void setName(String name) {
		this.name = name;
	}

	private void setFile(String file) {
		this.file = file;
	}

	private void setFileMarked(String fileMarked) {
		this.fileMarked = fileMarked;
	}

	public String getFile() {
		return file;
	}

	public String getFileMarked() {
		return fileMarked;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Every field is optional. Any field left unset stays null in the built object and is skipped
	 * by the store.
	 */
	public static final class Builder {
		private String groupId;
		private String name;
		private String file;
		private String fileMarked;

		private Builder() {
		}

		public static Builder aBuilder() {
			return new Builder();
		}

		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder file(String file) {
			this.file = file;
			return this;
		}

		public Builder fileMarked(String fileMarked) {
			this.fileMarked = fileMarked;
			return this;
		}

		/**
		 * Each call makes a new object, so the builder can be reused with changed values.
		 */
		public PostParameterSendDocumentScan build() {
			PostParameterSendDocumentScan postParameterSendDocumentScan = new PostParameterSendDocumentScan();
			postParameterSendDocumentScan.setGroupId(groupId);
			postParameterSendDocumentScan.setFile(file);
			postParameterSendDocumentScan.setName(name);
			postParameterSendDocumentScan.setFileMarked(fileMarked);
			return postParameterSendDocumentScan;
		}
	}
}
