package app.user.usecase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.User;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import app.observers.l_2;

public class GetUserUseCase extends UseCase<UserRequest, User> {

    private final UserDataSource dataSource;

    /**
     * Takes a UserRepository but keeps it as a UserDataSource; only data-source calls are used.
     */
    public GetUserUseCase(UserRepository dataSource) {
        this.dataSource = pa.h_2.j(dataSource, "dataSource cannot be null");
    }

    @Override
    protected l_2<User> buildUseCaseObservable(UserRequest param) {
        return this.dataSource.getUser(param);
    }

}
