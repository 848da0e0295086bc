/*
 * Creates a new EventsPagingDataSource keyed by String each time the paging library asks for one.
 * Each source gets the use case, the filters and the date callbacks, and is published through
 * eventDataSourceLiveData so observers can reach the current source.
 */
package com.evveria.app.data.event.remote

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable
import app.event.usecase.GetAgendaListUseCase
import com.evveria.app.data.base.Event

//factory class
class EventsDataSourceFactory
/**
 * Constructor of the `EventsDataSourceFactory`
 *
 * @param group          provide group filter
 *
 * @param invitationCode provide an invitation code
 */
	(private val compositeDisposable: CompositeDisposable, private val useCase: GetAgendaListUseCase, private val group: String? = null, private val invitationCode: String? = null, private val getMinDate: () -> String?, private val getMaxDate: () -> String?, private val loadBeforeEnable: () -> Boolean, private val isFutureEmpty: () -> Boolean) : DataSource.Factory<String, Event>() {
	val eventDataSourceLiveData = MutableLiveData<EventsPagingDataSource>()

	override fun create(): DataSource<String, Event> {
		val dataSource = EventsPagingDataSource(useCase, compositeDisposable, group, invitationCode, getMinDate, getMaxDate, loadBeforeEnable, isFutureEmpty)
		// postValue delivers later on the main thread, so observers may see the source after
		// create returns; if several are posted before delivery, only the last arrives.
		eventDataSourceLiveData.postValue(dataSource)
		return dataSource
	}
}
