/*
 * Loads a group for the members screen with RxJava and publishes it through LiveData. loadMembers
 * uses the cached-details use case, while refreshMembers uses the load-details use case. Both do
 * their work on the IO scheduler and deliver on the main scheduler. Both raise a loading flag on
 * subscribe and clear it on success or error. Successful groups go to groupLiveData, which the
 * fragment observes. Every subscription is added to one CompositeDisposable.
 */
package app.group.members;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

import app.di3.ExecutorsModule;

import app.group.GetCacheGroupDetailsUseCase;
import app.group.LoadGroupDetailsUseCase;

public class GroupMembersViewModel extends ViewModel
{

	/**
	 * Holds the subscription from each loadMembers and refreshMembers call.
	 */
	private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	private final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
	private final LoadGroupDetailsUseCase groupRepository;
	private final GetCacheGroupDetailsUseCase memberRepository;
	private final ExecutorsModule schedulers;

	/**
	 * True from subscription until that load succeeds or fails.
	 */
	private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

	public GroupMembersViewModel(ExecutorsModule schedulers, LoadGroupDetailsUseCase groupRepository, GetCacheGroupDetailsUseCase memberRepository)
	{
		this.schedulers = schedulers;
		this.groupRepository = groupRepository;
		this.memberRepository = memberRepository;
	}


	private io.reactivex.functions.Consumer<Throwable> errorHandler()
	{
		return throwable -> onLoadError(throwable);
	}

	private io.reactivex.functions.Consumer<Group> successHandler()
	{
		return group -> onLoadSuccess(group);
	}

	private void onLoadError(Throwable throwable)
	{
		// An error only clears the loading flag. groupLiveData keeps its previous value, so the
		// screen keeps showing the last group it received.
		loadingLiveData.setValue(false);
	}

	private void onLoadSuccess(Group group)
	{
		loadingLiveData.setValue(false);
		// setValue needs the main thread, which observeOn with the main scheduler provides for
		// success and error.
		groupLiveData.setValue(group);
	}


	private void onLoadStarted(io.reactivex.disposables.Disposable d)
	{
		// The doOnSubscribe hook fires on the calling thread, because subscribeOn signals
		// subscription before it switches threads. Callers must therefore be on the main thread
		// for this setValue.
		loadingLiveData.setValue(true);
	}

	private io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> loadingHandler()
	{
		return d -> onLoadStarted(d);
	}

	void loadMembers(GetParametersGroup params) {
		disposables.add(
			memberRepository.execute(params)
				.subscribeOn(schedulers.provideIoScheduler())
				.observeOn(schedulers.provideMainScheduler())
				.doOnSubscribe(loadingHandler())
				.subscribe(
					successHandler(),
					errorHandler()
				)
		);
	}

	void refreshMembers(GetParametersGroup params) {
		disposables.add(
			groupRepository.execute(params)
				.subscribeOn(schedulers.provideIoScheduler())
				.observeOn(schedulers.provideMainScheduler())
				.doOnSubscribe(loadingHandler())
				.subscribe(
					successHandler(),
					errorHandler()
				)
		);
	}



	/**
	 * The fragment observes this; every successful load from either method emits here.
	 */
	MutableLiveData<Group> getGroupLiveData()
	{
		return groupLiveData;
	}

	
}
