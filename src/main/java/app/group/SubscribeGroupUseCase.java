/*
 * Use case that forwards PostParameterSubscribeGroup to the repository's subscriptionGroup method
 * and emits a SubscriptionGroupResponse.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.PostParameterSubscribeGroup;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;

import com.google.common.base.Preconditions;

/**
 * This class will pass request to subscribe to a group
 * And return response
 */
public class SubscribeGroupUseCase extends UseCase<PostParameterSubscribeGroup, SubscriptionGroupResponse> {
    private final GroupDataSource dataSource;

    public SubscribeGroupUseCase(final GroupRepository dataSource) {
        // Guava's checkNotNull throws NullPointerException with this message for a null
        // repository.
        this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<SubscriptionGroupResponse> buildUseCase(final PostParameterSubscribeGroup parameter) {
        // The repository method here is named subscriptionGroup, and its Observable is returned
        // with no added operators.
        return dataSource.subscriptionGroup(parameter);
    }
}
