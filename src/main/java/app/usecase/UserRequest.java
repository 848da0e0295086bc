package app.usecase;

/**
 * The parameter of a use case or repository call that takes none.
 */
public class UserRequest {
}
