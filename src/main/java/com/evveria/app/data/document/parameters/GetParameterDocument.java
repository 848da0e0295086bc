/*
 * Carries the document id used as the path segment when fetching a single document. The builder
 * copies its held id into a new instance when build is called.
 */
package com.evveria.app.data.document.parameters;

public class GetParameterDocument {

	private String idDocument;

	public String getIdDocument() {
		return idDocument;
	}

	public void setIdDocument(String idDocument) {
		this.idDocument = idDocument;
	}

	public static final class Builder {
		private String idDocument;

		private Builder() {
		}

		public static Builder aGetParameterDocument() {
			return new Builder();
		}

		public Builder idDocument(String idDocument) {
			this.idDocument = idDocument;
			return this;
		}

		/**
		 * Each call returns a new object, so one builder can produce several.
		 */
		public GetParameterDocument build() {
			GetParameterDocument getParameterDocument = new GetParameterDocument();
			getParameterDocument.setIdDocument(idDocument);
			return getParameterDocument;
		}
	}
}
