package app.usecase;

/**
 * Another name of UserRequest, under which the news screen passes it.
 */
public class NoParameters extends UserRequest {
}
