/*
 * Checks a VAT number against the VIES checkVat service. The region code, tax code and timeout
 * come from the ae-vies input, and the call uses JAX-WS holders, where the first two carry values
 * in and the rest are filled by the call. A status-200 output is then written, carrying the
 * returned name, address and validity flag.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.agenziae.vies.CheckVatPortType;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ViesCheckVatFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.AEViesType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.AEViesResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;

import javax.xml.ws.Holder;

public final class AeViesCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	@Override
	public final String getCommandName() {
		return "ae-vies";
	}

	public AeViesCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * @see it.wki.sispac.carrier.command.AbstractCarrierCommand2#execute2()
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		AEViesType av = getInput2().getOperation().getAeVies();
	
		AEViesResultType avr = new AEViesResultType();
		ViesCheckVatFactory vvf = ViesCheckVatFactory.getInstance();
		CheckVatPortType cp = vvf.getCheckVatPort2();
		// The timeout from the input is applied to this port before checkVat runs, so it bounds
		// that one call.
		vvf.setTimeout(cp, av.getTimeout());
		Holder<String> countryCode = new Holder<String>(av.getRegionalCode());
		Holder<String> vatNumber = new Holder<String>(av.getTaxCode());
		// Country code and number go in; the validity flag, name and address come back.
		// requestDate is passed empty and its result is not read.
		Holder requestDate = new Holder();
		Holder<Boolean> valid = new Holder<Boolean>();
		Holder<String> name = new Holder<String>();
		Holder<String> address = new Holder<String>();
		cp.checkVat(countryCode, vatNumber, requestDate, valid, name, address);
		// Line breaks in the name and address are replaced with spaces, so "A\nB" is written as "A
		// B".
		avr.setName(name.value.replace('\n', ' '));
		avr.setAddress(address.value.replace('\n', ' '));
		avr.setValid(valid.value);
		// The output uses code 200 with the description CarrierUtils gives for that code, whatever
		// the validity flag says.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		carrierOutput.setAeViesResult(avr);
		CarrierResponses.writeOutput(getSession(), carrierOutput);
	}
}
