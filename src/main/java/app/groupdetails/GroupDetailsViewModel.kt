/*
 * Holds the details screen's state: the loaded group, the members of the user's first family, and
 * the ids of family members selected for tagging. loadGroup and loadUser start independent async
 * loads, and loadUser chains into loadFamilyMembers. addMember and removeMember change the one
 * shared id list in place and call submitTaggedMembers, which posts the group id with the whole
 * selection and then republishes the group so the screen rebuilds.
 */
package app.groupdetails

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.group.GetCacheGroupDetailsUseCase
import app.group.LoadGroupDetailsUseCase
import app.group.UpdateTaggedMembersGroupUseCase
import app.tour.BaseViewModel
import app.tour.RxSchedulers
import app.tour.SingleLiveEvent
import app.usecase.UserRequest
import app.user.usecase.FetchUserUseCase
import app.util.AppPreferences
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.GetParametersGroup
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup
import com.evveria.app.data.user.model.MemberFamily
import family.GetFamily

class GroupDetailsViewModel(
        private val getGroupUseCase: LoadGroupDetailsUseCase,
        private val fetchGroupUseCase: GetCacheGroupDetailsUseCase,
        private val getFamilyUseCase: GetFamily,
        private val fetchUserUseCase: FetchUserUseCase,
        private val updateFamilyGroupUseCase: UpdateTaggedMembersGroupUseCase,
        private val preferenceHelper: AppPreferences) : BaseViewModel() {


    val groupLiveData = MutableLiveData<Group>()
    /**
     * Typed as MutableLiveData but backed by a SingleLiveEvent; the fragment reads its value
     * directly as well as observing it.
     */
    val membersLiveData: MutableLiveData<ArrayList<MemberFamily>> = SingleLiveEvent<ArrayList<MemberFamily>>()
    /**
     * The same ArrayList instance is mutated and re-set on every change.
     */
    private val selectedIdsLiveData = SingleLiveEvent<ArrayList<String>>()

    init {
        // Without this seed the value is null, and addMember and removeMember would silently do
        // nothing because they go through ?.apply.
        selectedIdsLiveData.setValue(arrayListOf())
    }

    private fun loadFamilyMembers(id: String) {
        // Copies family.members into a new ArrayList to match the LiveData's element type.
        execute(getFamilyUseCase.execute(id)) { family ->
            val members = arrayListOf<MemberFamily>()
                    .also { it.addAll(family.members) }
            membersLiveData.setValue(members)
        }
    }

    private fun submitTaggedMembers() {
        // The label lets the inner block reach the group as this@group while this is the id list;
        // id resolves to the group's id because the list has none.
        groupLiveData.value?.apply group@{
            // Nothing is sent until a group has loaded.
            selectedIdsLiveData.value?.apply {
                val p = PostParameterTagMemberGroup.newBuilder()
                        .id(id)
                        .users(this)
                        .build()

                addDisposable(RxSchedulers.applySchedulers(updateFamilyGroupUseCase
                        .execute(p))
                        .subscribe(
                                {
                                    Log.d("users", "joinPublicGroup $it")
                                    // Keeps only returned members whose id is in the current
                                    // selection: a response of A, B and C with selection [B] tags
                                    // only B.
                                    val taggedMembers = arrayListOf<MemberFamily>()
                                    it.forEach { member: MemberFamily ->
                                        if (this.contains(member.id)) {
                                            taggedMembers.add(member)
                                        }
                                    }
                                    addTaggedMembers(taggedMembers)
                                    // Re-sets the same Group object so observers fire and rebuild
                                    // the list.
                                    groupLiveData.setValue(this@group)
                                },
                                {
                                    // Failure is only logged; the local selection keeps the
                                    // change.
                                    Log.d("fail", "joinPublicGroup ${it.localizedMessage}")
                                }
                        ))
            }
        }
    }

    fun isEditAllowed(): Boolean {
        // False while no group is loaded.
        return groupLiveData.value?.isUserAllowedEdit ?: false
    }

    fun loadGroup(p: GetParametersGroup) {
        // Success replaces the group LiveData; errors are only logged.
        addDisposable(RxSchedulers.applySchedulers(getGroupUseCase.execute(p))
                .subscribe({ group ->
                    groupLiveData.setValue(group)
                }, {
                    Log.d("fail", "loadGroup ${it.localizedMessage}")
                }))
    }

    fun loadUser() {
        execute(fetchUserUseCase.execute(UserRequest())) {
            // Only the first family is used; a user with no families never gets members loaded.
            it.families.getOrNull(0)?.apply {
                loadFamilyMembers(id)
            }
        }
    }

    fun removeMember(member: String) {
        selectedIdsLiveData.value?.apply {
            // Removing an absent id leaves the list unchanged but still submits; adding an already
            // selected id appends a duplicate.
            remove(member)
            selectedIdsLiveData.setValue(this)
            submitTaggedMembers()
        }
    }

    fun addMember(member: String) {
        selectedIdsLiveData.value?.apply {
            add(member)
            selectedIdsLiveData.setValue(this)
            submitTaggedMembers()
        }
    }

    fun isMemberSelected(id: String): Boolean {
        return selectedIdsLiveData.value?.contains(id) ?: false
    }
}
