/*
 * Use case whose Boolean request is passed unchanged to the data source's syncPhoneBook, returning
 * a GetContactResponse Observable.
 */
package app.contacts2;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.GetContactResponse;

import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class SyncPhoneBook extends UseCase<Boolean, GetContactResponse> {

    private final UserDataSource dataSource;

    public SyncPhoneBook(UserRepository dataSource) {
        // A null repository throws NullPointerException at construction.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<GetContactResponse> buildUseCase(Boolean request) {
        return dataSource.syncPhoneBook(request);
    }
}
