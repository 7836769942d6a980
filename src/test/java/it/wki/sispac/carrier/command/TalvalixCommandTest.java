package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.wki.sispac.carrier.command.redditometro.RedditometroLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * talvalix with the stand-in income evaluator of stubs/, built into cs/2021/incomeevaluator.jar
 * where RedditometroLauncher looks for it (two folders above the Carrier's classes).
 */
class TalvalixCommandTest {

	/**
	 * One path names the stub's source under stubs/incomeevaluator, its compiled class and the
	 * entry inside the jar, so all three stay in step.
	 */
	private static final String ENGINE = "it/talvalix/inceval/taxfw/xml/BatchIncomeEvalXmlEngine";

	@TempDir
	Path dir;

	private File jar;

	@AfterEach
	void removeJar() {
		// Set only when this test built the jar. File.delete removes a folder only when it is
		// empty, so folders holding other files survive.
		if (jar != null) {
			jar.delete();
			jar.getParentFile().delete();
			jar.getParentFile().getParentFile().delete();
		}
	}

	@Test
	void incomeEvaluatorResultComesBackAsPrintJob() throws Exception {
		Path classes = Files.createDirectories(dir.resolve("ie"));
		// Zero is the compiler's success code. The stub source is resolved against the working
		// directory, so the test expects to run from the project root.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
				Paths.get("stubs/incomeevaluator", ENGINE + ".java").toString()));
		// The folder of the Carrier's classes; the jar goes two folders above it, where
		// RedditometroLauncher looks.
		File carrierClasses = new File(RedditometroLauncher.class.getProtectionDomain().getCodeSource().getLocation().getPath());
		File target = new File(carrierClasses.getParent() + "/../../cs/2021/incomeevaluator.jar");
		if (!target.exists()) {
			// built here and removed afterwards; a jar already in place (built by the CI) is used as it is
			jar = target;
			// Skips the test instead of failing it when cs/2021 cannot be made.
			Assumptions.assumeTrue(jar.getParentFile().isDirectory() || jar.getParentFile().mkdirs(), "cs/2021 cannot be created");
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
				out.putNextEntry(new ZipEntry(ENGINE + ".class"));
				out.write(Files.readAllBytes(classes.resolve(ENGINE + ".class")));
			}
		}

		Path pj = dir.resolve("red.pj");
		Files.write(pj, "7000\tRED2021\n7001\tR1\n0001\t30000\n0002\t20000\n0003\t15000\n".getBytes(StandardCharsets.UTF_8));
		Path result = dir.resolve("esito.pj");
		CarrierRun run = CarrierRun.of(dir, "<talvalix><checking-type>red</checking-type><year>2021</year><pj-file-input>" + pj
				+ "</pj-file-input><pj-file-result>" + result + "</pj-file-result></talvalix>");
		run.start();
		// Carriage returns are removed, so the comparison holds with either line separator.
		assertEquals("7000\tREDOUT2021\n7001\tE1\n0001\t30000\n0002\t35000\n0003\t5000\n0004\ttrue\n",
				new String(Files.readAllBytes(result), StandardCharsets.UTF_8).replace("\r", ""));
	}
}
