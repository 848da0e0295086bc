/*
 * Sets the package-private history navigator on HistoryGroupActivity, and must be called before
 * that activity's onCreate runs.
 */
package com.evveria.app.ui.group.details.sections.history;

import app.news.NewsContainerNavigator;

public final class HistoryGroupInjector {
    public static void injectPresenter(HistoryGroupActivity inst, NewsContainerNavigator historyPresenter) {
        inst.historyPresenter = historyPresenter;
    }
}
