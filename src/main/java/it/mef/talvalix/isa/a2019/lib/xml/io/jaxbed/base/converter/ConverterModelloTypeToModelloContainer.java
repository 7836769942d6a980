/*
 * Builds the top-level model container from a parsed model definition. It copies the name and
 * reddito type, converts the activity codes and the forms tree through their converters, then
 * fills the precalculated model list according to the requested precalculation type. Every
 * supported type reads the same precalculated block; any other value aborts the conversion with an
 * exception.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ModelContainer;
import it.mef.talvalix.isa.a2019.beans.container.ModelloContainer;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaPrecalcolo;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.PrecalcolateType;

import java.util.ArrayList;
import java.util.List;

public class ConverterModelloTypeToModelloContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ModelloType} in un oggetto di tipo {@link ModelloContainer}.
   * </p>
   * 
   * @param anno
   * @param tipoPrecalcolate
   * @param modelloType
   * @return
   * @throws Exception
   */
  public ModelloContainer convert(String anno, TipologiaPrecalcolo tipoPrecalcolate, ModelloType modelloType)
      throws Exception {
    final ModelloContainer modelloContainer = new ModelloContainer();
    // Nome
    modelloContainer.setNomeIsa(modelloType.getNome());
    // Tipologia Reddito
    final int tipologiaReddito = modelloType.getTipologiaReddito().intValue();
    // The reddito type is unboxed with intValue just above, so a definition without it fails with
    // a NullPointerException before anything else is converted.
    modelloContainer.setTipoReddito(tipologiaReddito);
    // ListaCodiciAttivita
    final ConverterAttivitaTypeToListCodiceAttivitaContainer converterCodiceAttivita = new ConverterAttivitaTypeToListCodiceAttivitaContainer();
    modelloContainer.setListCodiciAttivitaContainer(converterCodiceAttivita.convert(modelloType.getAttivita()));
    // PojoForms
    final ConverterFormsTypeToFormsContainer converterForms = new ConverterFormsTypeToFormsContainer();
    modelloContainer.setFormsContainer(converterForms.convert(modelloType.getForms()));

    // Precalcolate
    modelloContainer.setPrecalcolate(new ArrayList<ModelContainer>());
    // One model converter serves the whole loop, and the precalculated list starts empty so it is
    // never null even before the switch runs.
    final ConverterModelTypeToModelContainer converterModel = new ConverterModelTypeToModelContainer();

    PrecalcolateType precalcolate = null;

    // A null precalculation type makes the enum switch throw a NullPointerException; the three
    // named cases deliberately share one branch and behave identically.
    switch (tipoPrecalcolate) {
      case NON_DISPONIBILI:
      case RESIDUALE:
      case SPECIFICO:
        // In these cases the definition must contain a precalculated block, since its model list
        // is read without a null check.
        precalcolate = modelloType.getPrecalcolate();
        final List<ModelType> listaModelPrecalcolate = precalcolate.getModel();
        for (final ModelType modelType : listaModelPrecalcolate) {
          final ModelContainer model = converterModel.convert(modelType);
          modelloContainer.getPrecalcolate().add(model);
        }
        break;
      default:
        // Any precalculation type not listed above is rejected with an IllegalArgumentException
        // that names the constant.
        throw new IllegalArgumentException("Tipologia precalcolo non gestita: " + tipoPrecalcolate.name());

    }

    // return
    return modelloContainer;
  }
}
