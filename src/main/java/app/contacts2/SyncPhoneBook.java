package app.contacts2;

import app.usecase.UseCase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.GetContactResponse;

import pa.h_2;
import app.observers.l_2;

/**
 * Unlike the other contact use cases, the Boolean input is passed unchanged to syncPhoneBook.
 */
public class SyncPhoneBook extends UseCase<Boolean, GetContactResponse> {

    private final UserDataSource dataSource;

    public SyncPhoneBook(UserRepository dataSource) {
        this.dataSource = h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<GetContactResponse> execute(Boolean request) {
        return dataSource.syncPhoneBook(request);
    }
}
