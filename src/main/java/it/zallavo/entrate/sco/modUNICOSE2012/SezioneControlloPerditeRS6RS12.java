/*
 * Checks that RS3 plus RS9, as declared in module 1, do not exceed the losses rebuilt from other
 * panels. The result goes in the variable somma1 plus somma2. soggettoOperativo, given at
 * construction, chooses which panels feed the two sums. Only when the declared value is greater is
 * 4523 raised.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneControlloPerditeRS6RS12 extends Sezione {
	private boolean soggettoOperativo=false;
	// la somma di RS3 e RS9 non deve superare le perdite calcolate dai quadri
	@Override
	protected void liquidaComponente(){
		long valoreDichiarato=L("RS00300100000001")+L("RS00900100000001");
		long somma1=0;
		long somma2=0;
		// For an operating subject, somma1 is RF046 plus RH009. Otherwise it is the smaller
		// magnitude of RF049 and RS057, taken only when both are negative; for example, -500 and
		// -300 give 300.
		if(soggettoOperativo){
			somma1=L("RF04600100000001")+L("RH00900100000001");
		} else {
			if(L("RF04900100000001")<0 && L("RS05700100000001")<0) {
			somma1=
				Math.min(Math.abs(L("RF04900100000001")),
						Math.abs(L("RS05700100000001")));
			}
		}
		
		// Only negative results add to somma2, and they add as magnitudes.
		if(L("RC00800100000001")<0){
		somma2+=Math.abs(L("RC00800100000001"));	
		}
		
		if(L("RH00700200000001")-L("RH00800100000001")<0){
		somma2+=Math.abs(L("RH00700200000001")-L("RH00800100000001"));	
		}
		
		if(L("RD01400100000001")<0){
		somma2+=Math.abs(L("RD01400100000001"));	
		}
		
		
		
		
		// For RG031, RC009 and RD015, column 4 less columns 1 to 3 is subtracted, and RH010 is
		// subtracted as well.
		somma2=somma2-(
						L("RG03100400000001")-
						L("RG03100100000001")-
						L("RG03100200000001")-
						L("RG03100300000001"))-
				   (
				    L("RC00900400000001")-
				    L("RC00900100000001")-
				    L("RC00900200000001")-
				    L("RC00900300000001"))-
				    (
				    L("RD01500400000001")-
				    L("RD01500100000001")-
				    L("RD01500200000001")-
				    L("RD01500300000001"))-
				    
				    
				     L("RH01000100000001");
				     
				     
				
		// Operating subjects also add a negative RF049 as a magnitude, and subtract the RF050
		// column difference.
		if(soggettoOperativo){
			if(L("RF04900100000001")<0){
				somma2+=Math.abs(L("RF04900100000001"));	
			}
			
			
			
			somma2=somma2-(
					(L("RF05000400000001")-
					 L("RF05000100000001")-
					 L("RF05000200000001")-
					 L("RF05000300000001"))
				);
		}
		
		long valoreCalcolato=somma1+somma2;
		if(valoreDichiarato>valoreCalcolato){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4523","RS      00000001","","");
		}
		
	}
	public SezioneControlloPerditeRS6RS12(Trace d, ContenutoDocumento doc, String quadro, boolean soggettoOperativo){	
		super(d,doc,quadro);
		this.soggettoOperativo=soggettoOperativo ;
	}

}
