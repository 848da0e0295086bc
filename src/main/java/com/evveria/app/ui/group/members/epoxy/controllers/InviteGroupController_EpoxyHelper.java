/*
 * Resets the controller's single auto model before each model build. It checks that the controller
 * did not replace the model itself, runs Epoxy's hash-code check, then assigns a fresh row with a
 * fixed id. It remembers the instance it assigned so the next reset can detect a reassignment.
 */
package com.evveria.app.ui.group.members.epoxy.controllers;

import app.ui.invitemembers.InviteGroupMembersEpoxyModel;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Before each build, creates the controller's one auto model (the invite-members row), as for
 * GroupDetailsController. Epoxy finds it by its name.
 */
public class InviteGroupController_EpoxyHelper extends ControllerHelper<InviteGroupController> {
  private final InviteGroupController controller;

  private EpoxyModel<?> groupMembersEpoxyModel;

  public InviteGroupController_EpoxyHelper(InviteGroupController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Any difference means something other than this helper assigned the field since the last
    // reset.
    if (groupMembersEpoxyModel != controller.groupMembersEpoxyModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#groupMembersEpoxyModel)");
    }
    // Epoxy's check that models added in the previous build were not changed afterwards.
    validateModelHashCodesHaveNotChanged(controller);
    controller.groupMembersEpoxyModel = new InviteGroupMembersEpoxyModel();
    // The fixed id -1 gives the new row the same id in every build, so Epoxy treats it as the same
    // item and not as a new one.
    controller.groupMembersEpoxyModel.id(-1L);
    groupMembersEpoxyModel = controller.groupMembersEpoxyModel;
  }
}
