/*
 * Drives the news, document-scan and contest repositories against a seeded backend. Each test
 * signs in a fresh user, seeds server state for that user, takes a repository from the graph, and
 * unwraps each result with get. The contest test calls offline() between two fetches, so the
 * second fetch can only be answered from what the first one kept.
 */
package parts.data;

import static org.junit.Assert.assertEquals;

import com.evveria.app.data.contest.ContestRepository;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.news.NewsRepository;
import com.evveria.app.data.news.params.GetParamsNews;

import org.junit.Test;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import app.usecase.UserRequest;

/** News, scanned documents and the contest through their repositories. */
public class NewsDocumentContestTest extends DataTest {

    @Test
    public void newsAndUnreadCount() throws Exception {
        // Each test signs in with its own phone number, so the rows seeded below belong to a
        // distinct user.
        int userId = signInComplete("+41790003331");
        backend.seed().news(userId, "generic", "Welcome");
        NewsRepository news = graph("newsRepository");
        // The list is asked for its first page of twenty, and the seeded item is the only one, so
        // it is at index 0.
        assertEquals("Welcome", get(news.getNews(new GetParamsNews.Builder().limit("20").offset("0").build())).getList().get(0).getText());
        assertEquals(Integer.valueOf(1), get(news.getUnreadCount(new UserRequest())));
    }

    @Test
    public void scannedDocumentBecomesTheStructuredBannerUntilAcknowledged() throws Exception {
        int userId = signInComplete("+41790003332");
        // One credit is seeded so that the scan can be paid for.
        backend.seed().credits(userId, 1).scanResult(userId, "School trip", "2030-05-02", "2030-05-03", true);
        File picture = File.createTempFile("scan", ".jpg");
        // The picture's content is never checked: only its path is handed to the send parameters.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);

        DocumentDataRepository documents = graph("documentDataRepository");
        assertEquals("wait", get(documents.sendDocumentScan(PostParameterSendDocumentScan.Builder.aBuilder()
                .file(picture.getPath()).name("trip").build())).getStatus());
        // Acknowledging with a parameter built with no fields set is enough to drop the count from
        // 1 to 0.
        assertEquals(1, get(documents.getFirstStructuredDocument()).getNewEventsCount());
        get(documents.updateStructuredDocument(PostParameterUpdateFirtsDocumentStatus.newBuilder().build()));
        assertEquals(0, get(documents.getFirstStructuredDocument()).getNewEventsCount());
    }

    @Test
    public void contestIsCachedAfterTheFirstFetch() throws Exception {
        int userId = signInComplete("+41790003333");
        backend.seed().contest(userId, "2030-01-01", "2030-02-01", 3, 40, true);
        ContestRepository contest = graph("contestRepository");
        assertEquals(3, get(contest.fetchContestStatus()).getRank());
        // With the network gone, the points can only come from what the first fetch kept;
        // otherwise this get would fail.
        offline();
        assertEquals(40, get(contest.fetchContestStatus()).getPoints());
    }
}
