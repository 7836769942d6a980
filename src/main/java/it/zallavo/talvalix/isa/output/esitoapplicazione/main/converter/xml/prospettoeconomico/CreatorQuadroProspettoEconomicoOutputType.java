/*
 * Builds the economic statement quadro output. The income type is copied, then each section bean
 * is passed in list order to CreatorSezioneProspettoEconomicoOutputType, and its result is
 * appended to the output's section list.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.QuadroProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.QuadroProspettoEconomicoOutputType;

import java.math.BigInteger;

public class CreatorQuadroProspettoEconomicoOutputType {
	public QuadroProspettoEconomicoOutputType create(QuadroProspettoEconomicoOutputBean quadroProspettoEconomicoBean) {
		QuadroProspettoEconomicoOutputType quadroProspettoEconomicoOutputType = new QuadroProspettoEconomicoOutputType();
		// The value goes through intValue() before becoming a BigInteger, so the output holds only
		// its int part; for example, 3 becomes BigInteger 3. A null getTipoReddito() throws
		// NullPointerException here.
		quadroProspettoEconomicoOutputType.setTipoReddito(BigInteger.valueOf(quadroProspettoEconomicoBean.getTipoReddito().intValue()));
		
		for(SezioneProspettoEconomicoOutputBean sezione : quadroProspettoEconomicoBean.getElencoSezioni()) {
			CreatorSezioneProspettoEconomicoOutputType creatorSezione = new CreatorSezioneProspettoEconomicoOutputType();
			quadroProspettoEconomicoOutputType.getSezione().add(creatorSezione.create(sezione));
		}
		return quadroProspettoEconomicoOutputType;
	}
}
