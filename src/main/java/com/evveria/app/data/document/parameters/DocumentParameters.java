/*
 * Holds the multipart form field names used when sending a document scan and setting its group.
 */
package com.evveria.app.data.document.parameters;

public class DocumentParameters {

	public static final class SendScanFields {

		public static final String GROUP = "group_id";
		public static final String NAME = "name";
		public static final String FILE = "file";
		public static final String FILE_MARKED = "marker_file";
	}

	
}
