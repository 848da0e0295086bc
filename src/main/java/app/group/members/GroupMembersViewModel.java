package app.group.members;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

import app.di3.ExecutorsModule;

import app.group.GetCacheGroupDetailsUseCase;
import app.group.LoadGroupDetailsUseCase;

/**
 * Loads a group through either use case and publishes it as live data; loading state goes to a
 * separate live data.
 */
public class GroupMembersViewModel extends ViewModel
{

	private final bl.b_2 disposables = new bl.b_2();
	private final v_2<Group> groupLiveData = new v_2<>();
	private final LoadGroupDetailsUseCase groupRepository;
	private final GetCacheGroupDetailsUseCase memberRepository;
	private final ExecutorsModule schedulers;

	private final v_2<Boolean> loadingLiveData = new v_2<>();

	public GroupMembersViewModel(ExecutorsModule schedulers, LoadGroupDetailsUseCase groupRepository, GetCacheGroupDetailsUseCase memberRepository)
	{
		this.schedulers = schedulers;
		this.groupRepository = groupRepository;
		this.memberRepository = memberRepository;
	}


	private dl.d_2<Throwable> errorHandler()
	{
		return throwable -> onLoadError(throwable);
	}

	private dl.d_2<Group> successHandler()
	{
		return group -> onLoadSuccess(group);
	}

	private void onLoadError(Throwable throwable)
	{
		// Errors only clear the loading flag; groupLiveData keeps its last value, so the screen
		// keeps the previously loaded group.
		loadingLiveData.q(false);
	}

	private void onLoadSuccess(Group group)
	{
		loadingLiveData.q(false);
		groupLiveData.q(group);
	}


	private void onLoadStarted(bl.c_2 d)
	{
		loadingLiveData.q(true);
	}

	private dl.d_2<bl.c_2> loadingHandler()
	{
		return d -> onLoadStarted(d);
	}

	/**
	 * Uses GetCacheGroupDetailsUseCase (memberRepository); refreshMembers uses
	 * LoadGroupDetailsUseCase (groupRepository).
	 */
	void loadMembers(GetParametersGroup params) {
		disposables.a(
			memberRepository.execute(params)
				.K(schedulers.provideMainScheduler())
				.B(schedulers.provideComputationScheduler())
				.q(loadingHandler())
				.H(
					successHandler(),
					errorHandler()
				)
		);
	}

	/**
	 * Shares the success and error paths with loadMembers, so whichever load finishes last sets
	 * the group.
	 */
	void refreshMembers(GetParametersGroup params) {
		disposables.a(
			groupRepository.execute(params)
				.K(schedulers.provideMainScheduler())
				.B(schedulers.provideComputationScheduler())
				.q(loadingHandler())
				.H(
					successHandler(),
					errorHandler()
				)
		);
	}



	v_2<Group> getGroupLiveData()
	{
		return groupLiveData;
	}

	
}
