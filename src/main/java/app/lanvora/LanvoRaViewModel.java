/*
 * Loads the signed-in user, then a family's members, and saves a selected group, exposing each
 * result to the fragment as live data. Each request runs on the IO scheduler, reports back on the
 * main scheduler, and its subscription is added to disposables. loadingLiveData becomes true when
 * a load subscribes and false on success or error. A successful save sets refreshingLiveData to
 * true and then fires finishedLiveData, which the fragment turns into an agenda update and a
 * closed screen.
 */
package app.lanvora;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.di3.ExecutorsModule;
import app.event.usecase.TagMemberGroupUseCase;
import app.group.UpdateTaggedMembersGroupUseCase;
import app.user.usecase.FetchUserUseCase;
import app.usecase.UserRequest;
import family.GetFamily;

import java.util.List;

public class LanvoRaViewModel extends ViewModel {

  private final UpdateTaggedMembersGroupUseCase saveUseCase;
  private final TagMemberGroupUseCase tagMemberGroupUseCase;
  private final GetFamily groupRepository;
  private final FetchUserUseCase loadUseCase;
  private final ExecutorsModule schedulers;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  /**
   * Fired when a save succeeds; it carries no value.
   */
  private final SingleLiveEvent<Void> finishedLiveData = new SingleLiveEvent<>();
  /**
   * Set only for HttpException errors, with the message ApiError reads from the response.
   */
  private final SingleLiveEvent<String> errorLiveData = new SingleLiveEvent<>();
  private final SingleLiveEvent<User> userLiveData = new SingleLiveEvent<>();
  private final SingleLiveEvent<List<MemberFamily>> membersLiveData = new SingleLiveEvent<>();
  /**
   * Set to true only after a successful save.
   */
  private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();

  public LanvoRaViewModel(ExecutorsModule schedulers,
                              UpdateTaggedMembersGroupUseCase saveUseCase,
                              TagMemberGroupUseCase tagMemberGroupUseCase,
                              GetFamily familyRepository,
                              FetchUserUseCase loadUseCase) {
    this.schedulers = schedulers;
    this.saveUseCase = saveUseCase;
    this.tagMemberGroupUseCase = tagMemberGroupUseCase;
    this.groupRepository = familyRepository;
    this.loadUseCase = loadUseCase;
  }

  SingleLiveEvent<Void> getFinishedLiveData() {
    return finishedLiveData;
  }

  /**
   * Unlike the loads, this does not set loadingLiveData to true at the start; the fragment shows
   * its own spinner on the menu item. The list the save emits is ignored, and only success
   * matters.
   */
  void saveGroup(PostParameterTagMemberGroup group) {
    disposables.add(saveUseCase.execute(group)
        .subscribeOn(schedulers.provideIoScheduler())
        .observeOn(schedulers.provideMainScheduler())
        .subscribe(onMembersLoaded(),
            onError())
    );
  }

  /**
   * Sends an empty UserRequest. doOnSubscribe sets loading to true before the call, and handleUser
   * or handleError sets it back to false.
   */
  void fetchLanvoRa() {
    disposables.add(loadUseCase.execute(new UserRequest())
        .subscribeOn(schedulers.provideIoScheduler())
        .observeOn(schedulers.provideMainScheduler())
        .doOnSubscribe(onStarted())
        .subscribe(onUser(),
            onError())
    );
  }

  MutableLiveData<Boolean> getRefreshingLiveData() {
    return refreshingLiveData;
  }

  /**
   * Loads the family with this id; its members go to membersLiveData, which the fragment passes to
   * its adapter.
   */
  void loadGroup(String familyId) {
    disposables.add(groupRepository.execute(familyId)
        .subscribeOn(schedulers.provideIoScheduler())
        .observeOn(schedulers.provideMainScheduler())
        .doOnSubscribe(onStarted())
        .subscribe(onFamilyLoaded(),
            onError())
    );
  }

  MutableLiveData<Boolean> getLoadingLiveData() {
    return loadingLiveData;
  }

  SingleLiveEvent<List<MemberFamily>> getMembersLiveData() {
    return membersLiveData;
  }

  SingleLiveEvent<User> getUserLiveData() {
    return userLiveData;
  }

  private Consumer<Throwable> onError() {
    return this::handleError;
  }

  private Consumer<User> onUser() {
    return this::handleUser;
  }

  /**
   * Errors that are not HTTP errors post no message. In both cases loading ends, so the refresh
   * spinner stops.
   */
  private void handleError(Throwable throwable) {
    if (throwable instanceof HttpException) {
      ApiError error = ApiError.from(throwable);
      errorLiveData.setValue(error.getMessage());
    }
    loadingLiveData.setValue(false);
  }


  /**
   * Loading is cleared before the user is posted, so between the user load and the family load the
   * spinner briefly stops.
   */
  private void handleUser(User user) {
    loadingLiveData.setValue(false);
    userLiveData.setValue(user);
  }

  private Consumer<Disposable> onStarted() {
    return new Consumer<Disposable>() {
      @Override
      public void accept(Disposable disposable) {
        loadingLiveData.setValue(true);
      }
    };
  }

  /**
   * With both observers active, the agenda update is posted before the finished event closes the
   * activity.
   */
  private Consumer<List<MemberFamily>> onMembersLoaded() {
    return new Consumer<List<MemberFamily>>() {
      @Override
      public void accept(List<MemberFamily> families) {
        refreshingLiveData.setValue(true);
        loadingLiveData.setValue(false);
        finishedLiveData.call();
      }
    };
  }

  /**
   * Posts whatever getMembers returns, unchanged, to membersLiveData.
   */
  private Consumer<Family> onFamilyLoaded() {
    return new Consumer<Family>() {
      @Override
      public void accept(Family family) {
        loadingLiveData.setValue(false);
        membersLiveData.setValue(family.getMembers());
      }
    };
  }
}
