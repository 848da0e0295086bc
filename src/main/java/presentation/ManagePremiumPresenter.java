package presentation;

import app.tour.UiHelper;

/**
 * The navigator of ManagePremiumActivity. The screen opens nothing further, so it only has what
 * UiHelper gives every screen.
 */
public class ManagePremiumPresenter extends UiHelper {
}
