/*
 * getPartners goes through execute to buildUseCase, which asks the data source's getPartnes for
 * the list; nothing here schedules or subscribes.
 */
package app.user;

import com.evveria.app.data.user.UserDataSource;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.parameter.GetPartnersParameters;

import java.util.List;

import app.usecase.UseCase;
import io.reactivex.Observable;

/**
 * The partner offers (GET /api/partners/).
 */
public class GetPartnerProductsUseCase extends UseCase<GetPartnersParameters, List<PartnerProduct>> {

    private final UserDataSource dataSource;

    /**
     * A UserRepository is accepted and kept under its UserDataSource type, so only the data-source
     * methods are reachable.
     */
    public GetPartnerProductsUseCase(UserRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<List<PartnerProduct>> buildUseCase(GetPartnersParameters params) {
        return dataSource.getPartnes(params);
    }

    public Observable<List<PartnerProduct>> getPartners(GetPartnersParameters params) {
        return execute(params);
    }
}
