/*
 * Turns a QuadroBean into a QuadroProbabilitaAssegnazioneMoBOutputBean and drops the section
 * level. It copies the title. It then walks every section and every variable in input order,
 * converts each variable with ConverterVariabileBean2ProbabilitaMobBean, and appends the result to
 * one flat list.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.probabilitamob;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.QuadroProbabilitaAssegnazioneMoBOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

public class ConverterQuadroBean2QuadroProbabilitaAssegnazioneBean {

	public QuadroProbabilitaAssegnazioneMoBOutputBean convert(QuadroBean quadroBean){
		
		QuadroProbabilitaAssegnazioneMoBOutputBean quadroProbabilitaBean = new QuadroProbabilitaAssegnazioneMoBOutputBean();
		quadroProbabilitaBean.setTitoloQuadro(quadroBean.getTitoloQuadro());
		
		for(SezioneBean sezioneBean: quadroBean.getListaSezioni()){
			for(VariabileBean variabileBean: sezioneBean.getListaVariabili()){
				ConverterVariabileBean2ProbabilitaMobBean converterProbabilita= new ConverterVariabileBean2ProbabilitaMobBean();
				// Adds to the list returned by the getter, so that list must already exist and
				// accept additions. The output order is section order first, then variable order
				// within each section.
				quadroProbabilitaBean.getProbabilitaAssegnazioneMobBean().add(converterProbabilita.convert(variabileBean));
			}
		}
		
		return quadroProbabilitaBean;
		
	}
}
