/*
 * Builds letter (RolBuilder) and fax (FaxBuilder) messages straight from the JAXB input types,
 * without running a command. It checks the limits and derived fields the builders set on the
 * outgoing message.
 */
package it.wki.sispac.carrier.command.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.WkMessageFAX;
import it.wki.sispac.carrier.external.commanager.WkMessageROL;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.FaxType;
import it.wki.sispac.carrier.xml.carrierinput.RolType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The limits the letter and fax builders put on what goes to the console service.
 */
public class MessageBuilderRulesTest {

	/**
	 * Makes a contact carrying only a first and last name, which is all these builders are given
	 * here.
	 */
	private static ContactType contact(String firstName, String lastName) {
		ContactType c = new ContactType();
		c.setFirstName(firstName);
		c.setLastName(lastName);
		return c;
	}

	@Test
	public void letterNameMustLeaveRoomForFirstName() throws Exception {
		RolType rol = new RolType();
		rol.setFrom(contact("Mario", "Rossi"));
		rol.getTo().add(contact("Anna", "Bianchi-Verdi-Neri-Gialli-Azzurri-Rosa-Viola"));
		// The 44-character surname leaves no room for a first name, so building fails with code
		// 10000.
		CommandFailure f = assertThrows(CommandFailure.class, () -> new RolBuilder(rol).buildRol("t1"));
		assertEquals(10000L, f.getCode());

		// With a 25-character surname, the first name is cut to its first 18 characters, 43 in
		// total. Building then succeeds and the message keeps t2 as its id.
		rol.getTo().set(0, contact("Annamaria Giuseppina Francesca", "Bianchi Verdi Neri Gialli"));
		WkMessageROL msg = new RolBuilder(rol).buildRol("t2");
		assertEquals("Annamaria Giuseppi", msg.getTo().get(0).getFirstName());
		assertFalse(msg.isReturnReceipt());
		assertEquals("t2", msg.getUuId());
	}

	@Test
	public void faxCarriesCoverAndAttachmentDigest(@TempDir Path dir) throws Exception {
		Path pdf = dir.resolve("doc.pdf");
		Files.write(pdf, "abc".getBytes(StandardCharsets.US_ASCII));
		FaxType fax = new FaxType();
		fax.setFrom(contact("Mario", "Rossi"));
		fax.setCoverText("Pagina di copertina");
		fax.setAttachment(pdf.toString());
		WkMessageFAX msg = new FaxBuilder(fax).buildFax("t3");
		assertEquals("fax_complete_cover", msg.getFaxCoverType());
		// The expected value is the hex MD5 of the three-byte file written above. The attachment
		// name is the file name without its folder.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", msg.getAttachment().getMd5());
		assertEquals("doc.pdf", msg.getAttachment().getName());
		assertEquals("BPSP", msg.getSwName());
	}
}
