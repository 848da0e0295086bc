/*
 * JSON body for the document status POST. It holds one document id, which Gson writes under the
 * key doc_id.
 */
package com.evveria.app.data.document.parameters;

import com.google.gson.annotations.SerializedName;

public class PostParameterUpdateFirtsDocumentStatus {

	@SerializedName("doc_id")
	private String docId;

	/**
	 * The constructor is private, so instances come only from the builder, which copies its id
	 * here.
	 */
	private PostParameterUpdateFirtsDocumentStatus(Builder builder) {
		docId = builder.docId;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public static final class Builder {
		private String docId;

		private Builder() {
		}

		public Builder docId(String docId) {
			this.docId = docId;
			return this;
		}

		public PostParameterUpdateFirtsDocumentStatus build() {
			return new PostParameterUpdateFirtsDocumentStatus(this);
		}
	}
}
