/*
 * Use case producing a GetContactResponse Observable through a phone-book sync call on the data
 * source that takes no arguments.
 */
package app.contacts2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.GetContactResponse;

import com.google.common.base.Preconditions;
import io.reactivex.Observable;

/**
 * The request is ignored. execute only delegates to syncPhoneBookExceptEvveria on the repository
 * given to the constructor.
 */
public class SyncPhoneBookExceptEvveria extends UseCase<UserRequest, GetContactResponse> {

    private final UserDataSource dataSource;

    public SyncPhoneBookExceptEvveria(UserRepository dataSource) {
        // Fails fast with NullPointerException on a null repository; the stored reference is typed
        // as UserDataSource.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<GetContactResponse> buildUseCase(UserRequest userRequest) {
        return dataSource.syncPhoneBookExceptEvveria();
    }
}
