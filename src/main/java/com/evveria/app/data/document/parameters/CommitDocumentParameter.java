/*
 * Collects user ids, entry ids and a document id for the commit request through the nested
 * Builder. The builder changes one instance from its construction onward, and build returns that
 * same instance, so builder calls made after build still change the returned object.
 */
package com.evveria.app.data.document.parameters;

import android.util.Log;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitDocumentParameter {

	@SerializedName("users")
	private ArrayList<Integer> users;
	@SerializedName("ids")
	private ArrayList<Integer> ids;
	@Expose(deserialize = false, serialize = false)
	private String docId;

	public String getDocId() {
		return docId;
	}

	private void setUsers(ArrayList<Integer> users) {
		this.users = users;
	}

	private void setIds(ArrayList<Integer> ids) {
		this.ids = ids;
	}

	public static final class Builder {
		private CommitDocumentParameter commitDocumentParameter;

		 private Builder() {
			 commitDocumentParameter=new CommitDocumentParameter();
		 }

		public static Builder aCommitDocumentParameter() {
			return new Builder();
		}


		/**
		 * The list is created on the first call, so user(5) then user(7) gives [5, 7].
		 */
		public Builder user(Integer user) {
			if (commitDocumentParameter.users == null)
				commitDocumentParameter.setUsers(new ArrayList<>());
			commitDocumentParameter.users.add(user);
			return this;
		}

		/**
		 * Stores the given list as is and drops any earlier entries. A later user() call appends
		 * to this same list.
		 */
		public Builder users(ArrayList<Integer> users) {
			Log.d("users ","getSelectedUsers "+users);
			commitDocumentParameter.setUsers(users);
			return this;
		}

		public Builder id(Integer id) {
			if (commitDocumentParameter.ids == null)
				commitDocumentParameter.setIds(new ArrayList<>());
			commitDocumentParameter.ids.add(id);
			return this;
		}

		public Builder ids(ArrayList<Integer> ids) {
			Log.d("ids ","getSelectedIds "+ids);
			commitDocumentParameter.setIds(ids);
			return this;
		}

		public Builder docId(String docId) {
			commitDocumentParameter.docId = docId;
			return this;
		}

		public CommitDocumentParameter build() {
			return commitDocumentParameter;
		}
	}
}
