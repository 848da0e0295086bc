/*
 * Use case that returns the data source's getCredits stream, emitting the credits response.
 */
package purchase;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.ResponseCredits;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import io.reactivex.Observable;

/**
 * The user's scan credits (GET /api/credits/): the balance the scanner welcome and the credits
 * screen show.
 */
public class PurchaseRepository extends UseCase<UserRequest, ResponseCredits> {

    private final UserDataSource dataSource;

    public PurchaseRepository(UserRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<ResponseCredits> buildUseCase(UserRequest params) {
        // The UserRequest is not passed on, as getCredits takes no arguments; the repository is
        // used as stored, with no null check at construction.
        return dataSource.getCredits();
    }
}
