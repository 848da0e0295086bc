/*
 * Manages the three model fields of GroupDetailsController. On each reset it first checks that
 * they are still the instances and ids it set last time, then assigns new models with the fixed
 * ids -1, -2 and -3 and records them for the next check. Any outside reassignment or id change
 * therefore throws IllegalStateException on the following reset.
 */
package com.evveria.app.ui.group.details.epoxy.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

import app.family4.FamilyMemberEpoxyModel;

import app.group.info.GroupInfoEpoxyModel;

import app.group.members2.GroupMembersEpoxyModel;

public class GroupDetailsController_EpoxyHelper extends ControllerHelper<GroupDetailsController> {
  private final GroupDetailsController controller;

  private EpoxyModel<?> groupMembersEpoxyModel;

  private EpoxyModel<?> groupInfoEpoxyModel;

  private EpoxyModel<?> lanvoRaEpoxyModel;

  public GroupDetailsController_EpoxyHelper(GroupDetailsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // On the first reset the saved fields and the controller fields are all null, so
    // validateSameModel passes for each.
    validateModelsHaveNotChanged();

    controller.groupMembersEpoxyModel = new GroupMembersEpoxyModel();
    // The id given here must match the number passed for the same field in
    // validateModelsHaveNotChanged.
    controller.groupMembersEpoxyModel.id(-1L);

    controller.groupInfoEpoxyModel = new GroupInfoEpoxyModel();
    controller.groupInfoEpoxyModel.id(-2L);

    controller.lanvoRaEpoxyModel = new FamilyMemberEpoxyModel();
    controller.lanvoRaEpoxyModel.id(-3L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    groupMembersEpoxyModel = controller.groupMembersEpoxyModel;
    groupInfoEpoxyModel = controller.groupInfoEpoxyModel;
    lanvoRaEpoxyModel = controller.lanvoRaEpoxyModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(groupMembersEpoxyModel, controller.groupMembersEpoxyModel, "groupMembersEpoxyModel", -1 );
    validateSameModel(groupInfoEpoxyModel, controller.groupInfoEpoxyModel, "groupInfoEpoxyModel", -2 );
    validateSameModel(lanvoRaEpoxyModel, controller.lanvoRaEpoxyModel, "lanvoRaEpoxyModel", -3 );

    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel<?> expectedModel, EpoxyModel<?> actualModel,
      String modelName, int id) {
    // This is a reference comparison, so a different instance fails even if its content is equal.
    // With the same instance, its id must still equal the one set at reset.
    if (expectedModel != actualModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" 
          + controller.getClass().getSimpleName() + "#" + modelName + ")");
    } else if (actualModel != null && actualModel.id() != id) {
    throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
        + controller.getClass().getSimpleName() + "#" + modelName+ ")");
    }
  }
}
