/*
 * Builds the multipart part map and the document id for the document PATCH request. Each builder
 * setter adds one text part keyed by its form field name. build then moves the builder's map and
 * id into a new object, which the store reads through getDocumentId and getPartMaps.
 */
package com.evveria.app.data.document.parameters;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class PathParameterDocument {

	private String documentId;

	Map<String, RequestBody> partMap;

	public PathParameterDocument() {
		partMap = new HashMap<>();
	}

	public Map<String, RequestBody> getPartMaps() {
		return partMap;
	}

	public String getDocumentId() {
		return documentId;
	}

	public static final class Builder {
		private String documentId;
		Map<String, RequestBody> partMap;

		private Builder() {
			partMap = new HashMap<>();
		}

		public static Builder aPathParameterDocument() {
			return new Builder();
		}

		public Builder documentId(String documentId) {
			this.documentId = documentId;
			return this;
		}

		/**
		 * Putting the same key again replaces the earlier part, so only the last group value is
		 * sent.
		 */
		public Builder group(String group) {
			partMap.put(DocumentParameters.SendScanFields.GROUP,
					RequestBody.create(MediaType.parse(DocumentParameters.SendScanFields.GROUP), group));
			return this;
		}

		public Builder feedbackStars(int feedbackStars) {
			partMap.put("feedback_stars", RequestBody.create(MediaType.parse("feedback_stars"), String.valueOf(feedbackStars)));
			return this;
		}

		/**
		 * Null or empty text adds no part, so the request then has no feedback_text field.
		 */
		public Builder feedbackText(String feedbackText) {
			if (!TextUtils.isEmpty(feedbackText))
				partMap.put("feedback_text", RequestBody.create(MediaType.parse("feedback_text"), feedbackText));

			return this;
		}

		public PathParameterDocument build() {
			PathParameterDocument pathParameterDocument = new PathParameterDocument();
			// The map is shared rather than copied, so setters called after build still change the
			// built object's parts.
			pathParameterDocument.partMap = partMap;
			pathParameterDocument.setDocumentId(documentId);
			return pathParameterDocument;
		}
	}

	private void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
}
