/*
 * Builds the smallest tree that CadastralFromPeFi maps: one person holding one property unit,
 * whose INT has one PeFi holder and whose IM list has one entry with one F. It then checks the
 * first owner of the first building: DCN becomes the birth place, CN becomes the birth place code,
 * and the legal form code stays null.
 */
package it.wki.sispac.carrier.cadastral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import it.wki.external.cerved.cadastral.OwnerType;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.BloccoDatiCatastali;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.UnitaImmobiliare;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class CadastralFromPeFiTest {

	@Test
	void ownerBirthPlaceAndCodeComeFromTheirFields() {
		UnitaImmobiliare.INT.PeFi holder = new UnitaImmobiliare.INT.PeFi();
		holder.setDN("01/01/1970");
		holder.setDCN("ROMA");
		holder.setCN("H501");
		UnitaImmobiliare ui = new UnitaImmobiliare();
		ui.setINT(new UnitaImmobiliare.INT());
		ui.getINT().getPeFi().add(holder);
		ui.getIM().add(new UnitaImmobiliare.IM());
		ui.getIM().get(0).getF().add(new UnitaImmobiliare.IM.F());
		BloccoDatiCatastali.I.VS.PeFi person = new BloccoDatiCatastali.I.VS.PeFi();
		person.getUI().add(ui);

		// The chained get(0) calls throw if the mapping produces no building or no owner.
		OwnerType owner = new CadastralFromPeFi(Collections.singletonList(person)).getCadastral().getBuilding().get(0).getOwner().get(0);
		assertEquals("ROMA", owner.getBirthPlace());
		assertEquals("H501", owner.getBirthPlaceCode());
		assertNull(owner.getLegalFormCode());
	}
}
