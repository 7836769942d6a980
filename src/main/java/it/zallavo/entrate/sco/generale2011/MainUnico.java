package it.zallavo.entrate.sco.generale2011;

import it.zallavo.entrate.sco.generale2012.ColloquioUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico11;
import it.zallavo.entrate.sco.modUNICO2011.AreaColloquioUnico;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Driver dei programmi UNICO 2011 (MU5011, MU6011, MU6111, MUNI11): quello del 2012
 * (generale2012.MainUnico: record C, I, L al modello UNICO, record D alla parte IVA, record di settore
 * al software studi), con il modello UNICO del 2011 (modUNICO.ModelloUnico11) e la sua area di
 * colloquio con gli studi (modUNICO2011.AreaColloquioUnico).
 */
public abstract class MainUnico extends it.zallavo.entrate.sco.generale2012.MainUnico {

	@Override
	protected int liquidaDichiarazione(int rc, Object metOwner)
					throws NoSuchMethodException,
						InvocationTargetException,
						IllegalAccessException,
						ClassNotFoundException,
						InstantiationException,
						IOException {

		if (rc < 20) {
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());

			rc = Util.aggRc(rc, ((ModelloUnico11) modello).liquida(flagSett, flagParametri));

			if (flagIVA) {
				modIVA.setDiagnostici(modello.getDiagnostici()) ;
				rc = Util.aggRc(rc, modIVA.preliquida());
				rc =  Util.aggRc(rc, modIVA.liquida()) ;
			}

			if (flagSett || flagParametri)
				if (softwareSettore == SOFTWARE_SETTORE_CORRETTO){
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();
					areaColloquio.setRecords(dataSettore) ;

					((ModelloUnico11) modello).impostaColloquioStudi(areaColloquio) ;

			        Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
					Method met = controlloStudi.getMethod("liquidaRecord", ColloquioUnico.class) ;
					ColloquioStudi result = (ColloquioStudi)met.invoke(controlloStudi.newInstance(), areaColloquio);
					dataSettoreMod = result.getV_recordStudi() ;
					rc = Util.aggRc(rc, result.getMaxLivelloErrore());
				}
				else {
					String codErrore = (softwareSettore == SOFTWARE_SETTORE_ASSENTE) ?
											"1098" : "1099" ;
					rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2),
																codErrore,
																"        ", "", "");
				}
			aggiornaCtrDich(rc);
		}
		return rc;
	}
}
