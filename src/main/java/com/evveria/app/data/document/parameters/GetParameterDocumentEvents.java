/*
 * Carries the id of the document whose event list is requested. The store reads it as the path id.
 */
package com.evveria.app.data.document.parameters;

public class GetParameterDocumentEvents {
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

		public static Builder aBuilder() {
			return new Builder();
		}

		public Builder idDocument(String idDocument) {
			this.idDocument = idDocument;
			return this;
		}

		/**
		 * Creates a new instance on each call with the id held so far. That id is null if
		 * idDocument was never called.
		 */
		public GetParameterDocumentEvents build() {
			GetParameterDocumentEvents getParameterDocumentEvents = new GetParameterDocumentEvents();
			getParameterDocumentEvents.setIdDocument(idDocument);
			return getParameterDocumentEvents;
		}
	}
}
