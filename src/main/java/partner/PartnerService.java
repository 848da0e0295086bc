/*
 * Use case that forwards its code parameter unchanged to the data source's validatePartnerCode and
 * returns that stream.
 */
package partner;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.response.ValidatePartnerProductCodeResponse;

import app.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Redeems a voucher or partner code (POST /api/redeem-partnercode).
 */
public class PartnerService extends UseCase<ValidatePartnerProductCodeParameter, ValidatePartnerProductCodeResponse> {

    private final UserDataSource dataSource;

    public PartnerService(UserRepository dataSource) {
        // The repository is stored as given; with null, the failure comes only when buildUseCase
        // calls it.
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<ValidatePartnerProductCodeResponse> buildUseCase(ValidatePartnerProductCodeParameter params) {
        return dataSource.validatePartnerCode(params);
    }
}
