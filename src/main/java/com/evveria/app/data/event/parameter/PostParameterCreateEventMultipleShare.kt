/*
 * Holds the request parameters for sharing one or more events, built through the nested Builder,
 * whose values the private constructor copies field by field. Only data, update_all, update_future
 * and ids carry Gson serialized names. The other fields are marked with @Expose set to neither
 * serialize nor deserialize, which Gson applies only when it is configured to read @Expose.
 */
package com.evveria.app.data.event.parameter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evveria.app.data.event.model.EventShare
import com.evveria.app.data.user.model.MemberFamily

/** for use of sharing enable more events
 **/

class PostParameterCreateEventMultipleShare
private constructor(builder: Builder) {
	@SerializedName("data")
	var data: List<EventShare> = ArrayList()

	@SerializedName("update_all")
	var isUpdateAll = false

	@SerializedName("update_future")
	var isUpdateFuture = false

	// Not copied from the Builder, so it stays null unless set on the built object.
	@Expose(serialize = false, deserialize = false)
	var eventId: String? = null

	@Expose(serialize = false, deserialize = false)
	var isDelete = false

	@Expose(serialize = false, deserialize = false)
	var isFamily = false

	@Expose(serialize = false, deserialize = false)
	var memberFamily: MemberFamily? = null

	@SerializedName("ids")
	var eventsIds: Array<String>? = null

	@Expose(serialize = false, deserialize = false)
	var membersFamily: List<MemberFamily>? = null

	// Copies references, not contents: the list and array given to the Builder are shared with the
	// built object.
	init {
		this.data = builder.data
		this.isUpdateAll = builder.isUpdateAll
		this.isUpdateFuture = builder.isUpdateFuture
		this.isDelete = builder.isDelete
		this.isFamily = builder.isFamily
		this.memberFamily = builder.memberFamily
		eventsIds = builder.eventsIds
		membersFamily = builder.membersFamily
	}

	// Returns a Builder with default values, not one filled from this object.
	fun newBuilder(): Builder {
		return Builder()
	}

	class Builder {
		var data: List<EventShare> = ArrayList()
		var isUpdateAll = false
		var isUpdateFuture = false
		var isDelete = false
		var isFamily = false
		var memberFamily: MemberFamily? = null
		var eventsIds: Array<String>? = null
		var membersFamily: List<MemberFamily>? = null

		fun data(_data: List<EventShare>): Builder {
			data = _data
			return this
		}

		fun isUpdateAll(isUpdateAll: Boolean): Builder {
			this.isUpdateAll = isUpdateAll
			return this
		}

		fun isUpdateFuture(isUpdateFuture: Boolean): Builder {
			this.isUpdateFuture = isUpdateFuture
			return this
		}

		fun isDelete(isDelete: Boolean): Builder {
			this.isDelete = isDelete
			return this
		}

		fun isFamily(isFamily: Boolean): Builder {
			this.isFamily = isFamily
			return this
		}

		fun memberFamily(memberFamily: MemberFamily?): Builder {
			this.memberFamily = memberFamily
			return this
		}

		fun eventsIds(eventsIds: Array<String>?): Builder {
			this.eventsIds = eventsIds
			return this
		}

		fun membersFamily(membersFamily: List<MemberFamily>?): Builder {
			this.membersFamily = membersFamily
			return this
		}

		/**
		 * The Builder can be reused after build; later setter calls do not reach objects already
		 * built, except through the shared list and array.
		 */
		fun build(): PostParameterCreateEventMultipleShare {
			return PostParameterCreateEventMultipleShare(this)
		}
	}
}
