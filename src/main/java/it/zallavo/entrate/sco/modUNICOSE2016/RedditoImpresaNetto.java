/*
 * Checks how much of the prior-loss offset on row RG032 of module 1 the income in RG031001 allows,
 * then writes the net result into RG033001. Each of columns 1 to 3 is bounded by the income left
 * after the earlier columns and after RG026001, or after the greater of RS057001 and RG026001 when
 * soggettoOperativo is false. When no income is left, a column that is present gets code 5339,
 * 5340 or 5341 instead. Column 4 must cover the first three, and RG033001 subtracts it from the
 * income.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoImpresaNetto extends  Sezione {

	
	/**
	 * RG032: se soggetto operativo controllare che l importo delle perdite 
	 * precedenti sia minore o uguale a: RG031001-RG026001
	 * 
	 * se soggetto non operativo l importo consentito e determinato dalla differenza
	 * tra il reddito/risultato di gestione e il maggiore tra RS057001 e RG026001
	 */
	
	boolean soggettoOperativo=true;
	
	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc,
			String quadro, int primaRiga,boolean soggettoOperativo) {
		super(d, doc, quadro);
		this.soggettoOperativo=soggettoOperativo;
	}
	
	@Override
	protected void liquidaComponente() {
			
		long calcolato;
		String codiceCampo;
		
		double percentuale = 0.80;
		codiceCampo="RG03200100000001";
		
		if (I("B66") == 3) {
			percentuale = 1.00;
		}
		
		// With no positive income, any RG032001 that exists gets code 5339.
		if ( L("RG03100100000001") <= 0 ) {
			if ( doc.dich.esisteCampo(codiceCampo) ) {				
				DIA( d.getInf().BLOCCANTE_NO_BP , "5339", 
						codiceCampo, S( codiceCampo ) , "" , d.getInf().getNomeModello() , new String[] { "RG031001" } , "1012" );
			}
		} else {			
			// Column 1 has two bounds. The first is percentuale of the income: 80%, or 100% when
			// B66 is 3. The second is the income net of RG026001, or of the larger of RS057001 and
			// RG026001, clamped at 0. For example, income 10000 with RG026001 3000 gives 8000 and
			// 7000, and both go to controllaCampoNonSuperioreAlMinoreTra.
			long param1= Math.round(L("RG03100100000001")
					* percentuale);
			long param2 = 0;
			if (!soggettoOperativo) {
				param2 = L("RG03100100000001")
					- Math.max(L("RS05700100000001"), L("RG02600100000001"));
			} else {
				param2 = L("RG03100100000001") - L("RG02600100000001");
			}
			param2=getValoreSePositivo(param2);			
			controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1,param2,
					d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RG03200200000001";
		// Whether column 2 may be present depends only on the income less column 1, while its
		// bound also subtracts RG026001 or the larger of RS057001 and RG026001. For example,
		// income 10000, RG026001 3000 and column 1 5000 give a bound of 2000.
		if ( L("RG03100100000001") - L("RG03200100000001") <= 0) {
			if ( doc.dich.esisteCampo(codiceCampo) ) {
				DIA( d.getInf().BLOCCANTE_NO_BP, "5340", 
						codiceCampo, S (codiceCampo) , "" , d.getInf().getNomeModello() , new String[] { "RG031001" , "RG032001" } , "1012");				
			}
		} else {
			if (!soggettoOperativo) {
				calcolato = L("RG03100100000001")
						- Math.max(L("RS05700100000001"),
								L("RG02600100000001"))
						- L("RG03200100000001");
			} else {
				calcolato = L("RG03100100000001")
						- L("RG02600100000001")
						- L("RG03200100000001");
			}
			calcolato = getValoreSePositivo(calcolato);
			controllaMinoreUguale(codiceCampo, calcolato,
					d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RG03200300000001";
		// Column 3 follows the same pattern, with both columns 1 and 2 subtracted.
		if ((L("RG03100100000001")
				- L("RG03200100000001") - L("RG03200200000001")) <= 0) {
			// se non puo' essere utilizzato dire che il campo non deve essere
			// presente
			if ( doc.dich.esisteCampo(codiceCampo) ) {

				DIA( d.getInf().BLOCCANTE_NO_BP, "5341", 
						codiceCampo, S (codiceCampo) , "" , d.getInf().getNomeModello() , 
						new String[] { "RG031001" , "RG032001" , "RG032002" } , "5336");
			}
		} else {
			if (!soggettoOperativo) {
				calcolato = L("RG03100100000001")
						- Math.max(L("RS05700100000001"),
								L("RG02600100000001"))
						- L("RG03200100000001")
						- L("RG03200200000001");
			} else {
				calcolato = L("RG03100100000001")
						- L("RG02600100000001")
						- L("RG03200100000001")
						- L("RG03200200000001");
			}
			calcolato = getValoreSePositivo(calcolato);
			
			controllaMinoreUguale(codiceCampo, calcolato, d.getInf()
					.BLOCCANTE_NO_BP);
		}
		
		// RG032004
		codiceCampo = "RG03200400000001";
		calcolato = L("RG03200100000001") + L("RG03200200000001")
				+ L("RG03200300000001");
		// RG032004 may not be below the sum of columns 1 to 3 (5342).
		if (L(codiceCampo) < calcolato) {
			DIA( d.getInf().BLOCCANTE_NO_BP, "5342", 
					codiceCampo, S (codiceCampo) , "" , d.getInf().getNomeModello() , 
					new String[] { "RG032001" , "RG032002" , "RG032003" },"5337");				
		}
		
		// RG033001
		codiceCampo = "RG03300100000001";
		// A negative income passes straight into RG033001 without subtracting RG032004. For
		// example, -2000 stays -2000, while 10000 with RG032004 at 6000 gives 4000.
		if (L("RG03100100000001") < 0) {
			calcolato = L("RG03100100000001");
		} else {
			calcolato = L("RG03100100000001")
					- L("RG03200400000001");
		}
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato,
				d.getInf().BLOCCANTE_NO_BP);
	}

}
