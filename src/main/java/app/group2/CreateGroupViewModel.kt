/*
 * Holds the group creation state and runs two RxJava requests, both working on the io scheduler
 * and delivering on the main one. fetchUser loads the user, then the user's first family, whose
 * members are published through members. createGroup posts the built parameters and emits
 * groupResult. loading turns true on each subscribe and false on success or error, and any failure
 * reaches errorMessage as one string.
 */
package app.group2

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.di3.ExecutorsModule
import app.group.CreateGroupUseCase
import app.tour.ApiError
import app.tour.BaseViewModel
import app.tour.SingleLiveEvent
import app.ui.binding.ActivityBaseToolbarBinding
import app.user.usecase.FetchUserUseCase
import app.usecase.UserRequest
import io.reactivex.disposables.Disposable
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.PostParameterCreateGroup
import com.evveria.app.data.user.model.Family
import com.evveria.app.data.user.model.User
import com.evveria.app.ui.family.choose.MemberFamilyShort
import com.evveria.app.ui.places.model.PlaceResult
import io.reactivex.functions.Consumer
import family.GetFamily

class CreateGroupViewModel(
    private val schedulersFacade: ExecutorsModule,
    private val createGroupUseCase: CreateGroupUseCase,
    private val getFamilyUseCase: GetFamily,
    private val fetchUserUseCase: FetchUserUseCase,
) : BaseViewModel() {
    /**
     * When a family exists, this stays true through both the user and family requests, since only
     * the family chain's doFinally or the error consumer clears it then.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * name, file, note, publicToggle and place are read by the fragment at submit; this class
     * never writes them.
     */
    val name = SingleLiveEvent<String>()

    val file = SingleLiveEvent<String>()

    val note = SingleLiveEvent<String>()
    var isPublic: MutableLiveData<Boolean>
        private set
    val groupResult = SingleLiveEvent<Group>()

    val publicToggle = SingleLiveEvent<Boolean>()
    val members: MutableLiveData<ArrayList<MemberFamilyShort>>
    var place: PlaceResult? = null
    lateinit var activityBinding: ActivityBaseToolbarBinding
    val errorMessage = SingleLiveEvent<String>()
    private val voidEvent = SingleLiveEvent<Void?>()
    private val familyResult: SingleLiveEvent<Family> = SingleLiveEvent<Family>()
    private val memberListData = SingleLiveEvent<ArrayList<MemberFamilyShort>>()
    private val isPublicData = SingleLiveEvent<Boolean>()
    /**
     * Results are observed on the main scheduler because LiveData setValue must run on the main
     * thread.
     */
    fun fetchUser() {
        disposables.add(
            fetchUserUseCase.execute(UserRequest())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .observeOn(schedulersFacade.provideMainScheduler())
                .doOnSubscribe(createShowLoadingConsumer())
                .subscribe(createUserConsumer(), createErrorConsumer())
        )
    }

    fun createGroup(parameters: PostParameterCreateGroup) {
        disposables.add(
            createGroupUseCase.execute(parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .observeOn(schedulersFacade.provideMainScheduler())
                .doOnSubscribe(createShowLoadingConsumer())
                .subscribe(createGroupConsumer(), createErrorConsumer())
        )
    }

    /**
     * A non-empty code is prefixed, so code E12 with message Invalid name gives E12: Invalid name.
     * A null or empty code gives just the message.
     */
    private fun createErrorConsumer(): Consumer<Throwable> {
        return Consumer { throwable: Throwable ->
            val apiError = ApiError.from(throwable)
            val message: String =
                if (!TextUtils.isEmpty(apiError.code())) apiError.code() + ": " + apiError.message()
                else apiError.message()
            errorMessage.setValue(message)
            loading.setValue(false)
        }
    }

    /**
     * Keeps the family, then maps each member to id, display name and avatar in order. A family
     * with no members still publishes an empty list.
     */
    private fun createFamilyConsumer(): Consumer<Family> {
        return Consumer { family ->
            familyResult.setValue(family)
            val memberFamilies = ArrayList<MemberFamilyShort>()
            for (member in family.members) {
                memberFamilies.add(MemberFamilyShort(member.id, member.displayName, member.avatar))
            }
            memberListData.setValue(memberFamilies)
        }
    }

    private fun createUserConsumer(): Consumer<User> {
        return Consumer { user: User ->
            if (user.families != null && user.families.size > 0) {
                val familyId = user.families[0]?.id
                disposables.add(
                    getFamilyUseCase.execute(familyId)
                        .subscribeOn(schedulersFacade.provideIoScheduler())
                        .observeOn(schedulersFacade.provideMainScheduler())
                        .doOnSubscribe(createShowLoadingConsumer())
                        .doFinally { loading.setValue(false) }
                        .subscribe(createFamilyConsumer(), createErrorConsumer())
                )
            } else {
                loading.setValue(false)
            }
        }
    }

    private fun createGroupConsumer(): Consumer<Group> {
        return Consumer { group ->
            loading.setValue(false)
            groupResult.setValue(group)
        }
    }

    private fun createShowLoadingConsumer(): Consumer<Disposable> {
        return Consumer { loading.setValue(true) }
    }

    /**
     * Placed after memberListData and isPublicData are initialised, since initialisers and init
     * blocks run in source order; the public properties point at those same objects.
     */
    init {
        // The public views read from the private backing events
        members = memberListData
        isPublic = isPublicData
    }
}
