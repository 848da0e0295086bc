/*
 * buildUseCase passes the contact id straight to the data source's fetchEmail and returns its
 * Observable unchanged; the repository is held only through its UserDataSource interface.
 */
package app.user;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;

import app.usecase.UseCase;
import io.reactivex.Observable;

/**
 * The e-mail address of a phone-book contact, given the contact's id; empty when it has none.
 */
public class UserRepository2 extends UseCase<String, String> {

    private final UserDataSource dataSource;

    public UserRepository2(UserRepository repository) {
        this.dataSource = repository;
    }

    @Override
    protected Observable<String> buildUseCase(String contactId) {
        return dataSource.fetchEmail(contactId);
    }
}
