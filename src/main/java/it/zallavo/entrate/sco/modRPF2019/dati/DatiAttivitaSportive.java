package it.zallavo.entrate.sco.modRPF2019.dati;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sco.modRPF2019.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.pf2020.AliquoteBean;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAttivitaSportive implements Anagrafica,Costanti{
ContenutoDocumento documento;
	
	public DatiAttivitaSportive(ContenutoDocumento documento) {
		this.documento = documento;
	}

/**
 * Calcolo addizionali da trattenere erogate a titolo di acconto
 * @return
 */
public long  calcRitenuteAddComATitoloAcconto() {
	
	String mod1="00000001";
	
	// A blank cadastral code skips the whole calculation, so the method returns 0.
	String codiceCatastale   =documento.S("B51").trim();
	DatiComuniIrpef datiComuni=new DatiComuniIrpef(documento,"RN");

	long cedolareSecca=datiComuni.getTotaleFabbricatiCedolare();

	long imponibileAddizionali=documento.L("RV001001"+mod1);
	long B2=0;
	long B3=0;
	long C1=documento.L("RL021001"+mod1);
	long C3=documento.L("RL022001"+mod1);
	long B1=documento.L("RL024003"+mod1);
	
	// B2 (addizionale dovuta) stays 0 when no table row applies or when the tipologia is neither 2
	// nor 3. In that case B3 equals the whole amount in B1.
	if (codiceCatastale.length() != 0) {
		
		UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_2019");
		AliquoteBean aliqBean = new AliquoteBean(codiceCatastale,tabCatastali.getDescrizione(codiceCatastale).split("\\*"));
		
		int tipologia = aliqBean.saldo_tipologia;
		double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
		double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
		double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
		double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
		double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
		int soglia_esenzione = aliqBean.saldo_esenzione;
		String casi_particolari = aliqBean.saldo_casi_particolari; 
		if (tipologia == 3){// scaglioni
			// The rates array needs one more entry than the limits array. The fifth rate applies
			// to the part of income above 75000.
			B2 = calcolaImpostaScaglioni(C3, new double[]{15000, 28000, 55000, 75000},
				new double[]{aliquota_fascia1, aliquota_fascia2, aliquota_fascia3,aliquota_fascia4, aliquota_fascia5});
		}
		else if (tipologia == 2){// aliquota unica
			B2 = Math.round(C3 * aliqBean.saldo_aliquota_unica / 100);
		}
		// The exemption threshold is checked only when there is no special case or the special
		// case is "Z1". Any other code keeps the computed B2.
		if (casi_particolari.trim().length() == 0 ||casi_particolari.trim().equals("Z1") ){
			// The first 10000 of C1 is excluded before comparing with the threshold. The result is
			// floored at 0.
			long RedditoSpecie = C1 - 10000;
			if (RedditoSpecie<0)
				RedditoSpecie=0;
			
			if (RedditoSpecie<=soglia_esenzione && imponibileAddizionali + cedolareSecca <= soglia_esenzione )
					B2 = 0;
		}
		// What was withheld minus what is due, never negative. Example: B1=300 and B2=450 gives 0.
		B3 =   B1-B2;
		if( B3 < 0)
			B3 = 0;
	}
			
	return B3;
}

/**
 * Calcola imposta a scaglioni sulla base dell'imponibile (reddito_imponibile), dei limiti degli scaglioni (imponibili)
 * e delle relative aliquote 
 * @param reddito_imponibile
 * @param imponibili
 * @param aliquote
 * @return
 */
public long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote) {
	// The rates array must be one longer than the limits array, otherwise the top band throws. The
	// limits must be ascending. Income exactly equal to a limit is taxed in the lower band.
	double calcolato = 0;
	int i;

	// calcola l'imposta da tassare alla fine di ciascuno
	// scaglione (= limite superiore dello scaglione
	// considerato moltiplicato per la rispettiva aliquota)
	double[] imposta = new double[imponibili.length + 1];
	// imposta[i] holds the cumulative tax at the top of band i. Example: limits {15000,28000} at
	// 1% and 2% give imposta {150, 410}.
	for (i = 0; i < imponibili.length; i++) {
		if (i > 0)
			imposta[i] = ((imponibili[i] - imponibili[i - 1]) * aliquote[i]) 
							/ 100 + imposta[i - 1];
		else
			imposta[i] = imponibili[i] * aliquote[i] / 100;
	}
	// Scaglione  minore del limite inferiore  dell'aliquota piu' bassa
	if (reddito_imponibile <= imponibili[0])
		calcolato = reddito_imponibile * aliquote[0] / 100;
	else 
		// Scaglione maggiore del limite superiore dell'aliquota piu' alta
		if (reddito_imponibile > imponibili[imponibili.length - 1])
			calcolato = imposta[imponibili.length - 1]
				+ (reddito_imponibile - imponibili[imponibili.length - 1])
					* aliquote[imponibili.length] / 100;
		// Scaglione compreso tra i due limiti
		else
			for (i = 1; i < imponibili.length; i++) { // inizia con il secondo 
													  // scaglione
				if (reddito_imponibile <= imponibili[i - 1]
					|| reddito_imponibile > imponibili[i])
					continue;
				// "reddito_imponibile" supera il limite inferiore
				// dell'aliquota corrente
				calcolato = imposta[i - 1] + (reddito_imponibile - (imponibili[i - 1]))
							* aliquote[i] / 100;
				break;
			}
	// Rounded half-up to a whole unit only at the end, so the bands are summed unrounded. Example:
	// 20000 with those limits gives 150 + 5000*2/100 = 250.
	calcolato=Math.round(calcolato);
	return ( (long)calcolato );
}
}
