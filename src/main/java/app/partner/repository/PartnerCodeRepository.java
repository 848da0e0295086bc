/*
 * Adapts the user data source's removePartnerCode call to the UseCase shape, so callers run it
 * like any other use case.
 */
package app.partner.repository;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.RemovePartnerCodeResponse;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import io.reactivex.Observable;

/**
 * Removes the user's partner code (POST /api/remove-partnercode); the user is fetched again after.
 */
public class PartnerCodeRepository extends UseCase<UserRequest, RemovePartnerCodeResponse> {

    private final UserDataSource dataSource;

    /**
     * A UserRepository is accepted but kept as a UserDataSource, which is the only part this class
     * calls.
     */
    public PartnerCodeRepository(UserRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<RemovePartnerCodeResponse> buildUseCase(UserRequest params) {
        return dataSource.removePartnerCode(params);
    }
}
