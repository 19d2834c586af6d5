/*
 * Boots the Spring application: scanning from this package registers the repositories, services
 * and entities under garbelia.app, and the two imported classes are registered as beans as well.
 */
package garbelia.app;

import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Starts the server: the controllers, repositories and entities under garbelia.app, and the
 * framework beans the controllers hold.
 */
@SpringBootApplication
@Import({ RuntimeLogInfoHelper.class, Sprinkler.class })
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
