/*
 * The phases that ContestStatus.getState computes from the contest's start and end dates.
 */
package com.evveria.app.data.contest.model;

public enum ContestState {INACTIVE, ACTIVE, EXPIRED}
