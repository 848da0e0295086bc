/*
 * Sends a PDF invite: the GroupSendInviteAndUserEmail parameter goes unchanged to the data
 * source's sendPDFInvite, and that Observable of GroupSendInviteAndUserEmailResponse is returned
 * as is.
 */
package app.group;

import com.evveria.app.data.group.GroupDataSource;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.parameter.GroupSendInviteAndUserEmail;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;

import app.usecase.UseCase;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;

public class SendPdfInviteUseCase extends UseCase<GroupSendInviteAndUserEmail, GroupSendInviteAndUserEmailResponse> {

	private final GroupDataSource dataSource;

	public SendPdfInviteUseCase(GroupRepository dataSource) {
		// A null repository is rejected here with a NullPointerException carrying this message,
		// before any request can be built.
		this.dataSource = Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
	}

	@Override
	protected Observable<GroupSendInviteAndUserEmailResponse> buildUseCase(GroupSendInviteAndUserEmail parameter) {
		return dataSource.sendPDFInvite(parameter);
	}
}
