/*
 * Computes the professional income of quadro RE into cell RE023 column 001 of module 1 and checks
 * it with controllaMoltiplicazione at CONFERMA level; preliquidaComponente presets that cell to 0.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <p>Quadro RE_modulo C</p>
 * 
 */
public class RedditoProfessione extends Sezione {

	
	private String reddito_professionista = "RE02300100000001";
	
	public RedditoProfessione(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo(reddito_professionista,0.0);	
	}

	@Override
	protected void liquidaComponente() {
		double reddito = 0;
		double comodo = 0; 
		double aliquota = 100;
		int tolleranza=0;
		// A positive RE021 column 003 with a nonzero code in row 000 column 001 sets tolerance 1
		// and reduces the share to 50% for codes 1 and 5, 30% for code 2, or 10% for code 4.
		if(L("RE02100300000001")>0	&& I(this.quadro + "000001" + "00000001") != 0){
			tolleranza=1;
			if(I(this.quadro + "000001" + "00000001") == 1||I(this.quadro + "000001" + "00000001") == 5){
				aliquota=50;
			} else if(I(this.quadro + "000001" + "00000001") == 2){
				aliquota=30;
			} else if(I(this.quadro + "000001" + "00000001") == 4){
				aliquota=10;
			}
		}
		comodo=(D("RE02100300000001")-D("RE02100200000001"))*aliquota/100;
		// Columns 3 and 2 at 10000 and 2000 with code 1 give 4000; column 1 at 500 and RE002 at 0
		// then give 4000-500+50+0+2000 = 5550.
		reddito = comodo - L("RE02100100000001") + (D("RE02100100000001")*0.1) + L("RE00200100000001") + L("RE02100200000001");
		inserisciCampo(reddito_professionista, reddito);
		if (L("RE02100100000001") != 0) {
                    tolleranza = 1;
                }
		controllaMoltiplicazione(reddito_professionista, reddito, d.getInf().CONFERMA, tolleranza);		
	}
}
