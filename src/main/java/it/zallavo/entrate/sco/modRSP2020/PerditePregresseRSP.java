/*
 * Checks prior-year loss and ACE amounts against limits built from reddito_imponibile minus
 * reddito_minimo, calling DIA with a code whenever a declared value breaks a limit. Both public
 * controllaPerditePregresse overloads run the shared private controllaPerdite. The four-argument
 * overload passes zero period losses, so only the limited and full losses are checked. The rc set
 * in the constructor is the first DIA argument for code 3478, while controllaACE uses its own rc
 * parameter instead.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PerditePregresseRSP extends Sezione {

	public PerditePregresseRSP(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro);

		this.rc = rc;
	}

	/**
	 * Kept from the constructor and used only by controllaPerdite as the first DIA argument for
	 * code 3478.
	 */
	int rc = 0;

	public void controllaPerditePregresse(String perdite_di_periodo, String perdite_limitate, String perdite_piene,
			long reddito_imponibile, long reddito_minimo) {
	    
	    controllaPerdite( L(perdite_di_periodo), perdite_limitate, perdite_piene,reddito_imponibile, reddito_minimo);
	    
	    // Period losses are not allowed when the net income (imponibile minus minimo) is zero or
	    // negative.
	    if ((reddito_imponibile - reddito_minimo) <= 0 && L(perdite_di_periodo) != 0) {
		DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1012", perdite_di_periodo, "", "");
	    }
	    
	    if ((reddito_imponibile - reddito_minimo) > 0) {
		
		// With a positive net income, period losses above that net income give code 1027.
		if (L(perdite_di_periodo) > (reddito_imponibile - reddito_minimo)) {
		    DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027", perdite_di_periodo, "", "");
		}
		
		long perditeRF = 0;
		
		// A negative L value on RF066 is taken as its absolute value; otherwise the RF060 value is
		// used. RG below follows the same pattern with RG034 and RG028.
		if (L("RF06600100000001") < 0) {
		    perditeRF = Math.abs(L("RF06600100000001"));
		} else {
		    perditeRF=(L("RF06000100000001"));
		}
		
		long perditeRH=0;
		
		if (L("RH00700100000001") == 0) {
		    perditeRH=Math.max(L("RH00800100000001") - L("RH00700200000001") , 0);
		} else {
		    perditeRH=(L("RH00900100000001"));
		}
		
		long perditeRG = 0;
		
		if (L("RG03400100000001") < 0) {
		    perditeRG = Math.abs(L("RG03400100000001"));
		} else {
		    perditeRG=(L("RG02800100000001"));
		}
		
		long perdite = 0;
		double limite = 0;
		
		// For quadro RH the pool is the two RS134 columns plus the RF and RG losses, less RD015.
		// Any other quadro sums RS134 columns 7 and 8 and both RH009 columns, then subtracts
		// RD015.
		if ("RH".equalsIgnoreCase(quadro)) {
		    
		    perdite = L("RS13400500000001") + L("RS13400600000001") + perditeRF + perditeRG;
		    
		    limite = Math.min(perdite   - L("RD01500100000001") ,  
			    (reddito_imponibile - reddito_minimo)) ;
		    
		}else {
		    
		    perdite = L("RS13400700000001") + L("RS13400800000001") + L("RH00900100000001") + L("RH00900200000001") - L("RD01500100000001");
		    
		    limite = Math.min(perdite,(reddito_imponibile - reddito_minimo)) ;
		}
		
		// Clamped so a negative pool can never give a negative limit. For example, with a pool of
		// -50 and a net income of 300, the limit is 0.
		limite=Math.max(0, limite);
		
		if ((reddito_imponibile - reddito_minimo) < 0) {
		    
		    if (L(perdite_di_periodo) != 0) {
			DIA(d.getInf().CONFERMA, "5308", perdite_di_periodo, "", "");
		    }
		    
		} else if (L(perdite_di_periodo) > limite) {
		    
		    // Period losses above the computed limit give confirmation code 5263.
		    DIA(d.getInf().CONFERMA, "5263", perdite_di_periodo, S(perdite_di_periodo), limite);
		    
		}
	    }
        }


	private void controllaPerdite(long perditeDiPeriodo, String perdite_limitate, String perdite_piene,
        long reddito_imponibile, long reddito_minimo) {
        // The rate is 0.8 unless B66 equals 3 or the TR check fails, in which case it is 1.
        double percentuale= (I("B66") != 3 && (L("TR00100100000001")==0 || L("TR00000000000001")!=0)) ? 0.8 : 1;
        double limiteA=((reddito_imponibile - reddito_minimo) - perditeDiPeriodo);
        // limiteB takes period losses from reddito_imponibile without subtracting reddito_minimo.
        // With imponibile 1000, minimo 200, period losses 100 and rate 0.8, limiteA = 700 and
        // limiteB = 720, so the limit is 700.
        double limiteB= Math.round((reddito_imponibile - perditeDiPeriodo) * percentuale);
        if (limiteA <= 0) {
            limiteA = 0;
        }
        if (limiteB <= 0) {
            limiteB = 0;
        }
        double limite= Math.min(limiteA, limiteB);
        if (L(perdite_limitate) > limite) {
            DIA(rc, "3478", perdite_limitate, S(perdite_limitate), limite);
        }
        // Full losses may use only what limiteA leaves after the limited losses. In the example
        // above, limited losses of 300 leave 400.
        limite= limiteA-L(perdite_limitate);
        if (limite <= 0) {
            limite = 0;
        }
        // Full losses with no room left give code 3476 rather than 3479.
        if (L(perdite_piene) > 0 && limite == 0) {
            DIA(d.getInf().CONFERMA, "3476", perdite_piene, S(perdite_piene), limite);
        } else if (L(perdite_piene) > limite) {
            DIA(d.getInf().CONFERMA, "3479", perdite_piene, S(perdite_piene), limite);
        }
    }
	
	public void controllaPerditePregresse(String perdite_limitate, String perdite_piene,
	                                  long reddito_imponibile, long reddito_minimo) {
	    controllaPerdite(0, perdite_limitate, perdite_piene, reddito_imponibile, reddito_minimo);
	
	}
	 

	/**
	 * controlla ACE
	 */
	public void controllaACE(long reddito_imponibile,String ACE,int rc) {

		//controllo 3475
		if (L(ACE) > 0 && reddito_imponibile<0) {
			DIA(d.getInf().CONFERMA, "3475", ACE, S(ACE));
		}
		// Negative income is first checked for ACE (code 3475) and then treated as zero, so
		// calcolato is never negative.
		if (reddito_imponibile<0) {
			reddito_imponibile=0;
		}
		
		//RD presente senza RH, RG, RF
		double calcolato = Math.min(reddito_imponibile, L("RS04501100000001"));
		// Only one of these two exact-match checks runs, depending on which of RD or RH is the
		// sole business quadro present.
		if (doc.esisteQuadro("RD") && !doc.esisteQuadro("RH") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF")) {
			if ( L(ACE) != calcolato)
				DIA(rc, "3863", ACE, S(ACE), calcolato);
		}

		//RH presente senza RD, RG, RF
		else if (doc.esisteQuadro("RH") && !doc.esisteQuadro("RD")
				&& !doc.esisteQuadro("RG") && !doc.esisteQuadro("RF")) {

			if (L(ACE)!=calcolato)
			DIA(rc, "3864", ACE, S(ACE), calcolato);
		}
		//controllo 3474
		if (L(ACE)>calcolato) {
			DIA(d.getInf().CONFERMA, "3474", ACE, S(ACE), calcolato);
		}
	}

}
