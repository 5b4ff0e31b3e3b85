/*
 * Maps the integer id fixed at construction to one serializer, built anew on each invoke. Most ids
 * wrap a model serializer in a ListSerializer. Some ids build an enum serializer from the type's
 * qualified name and its constants, one builds a map keyed by an enum, and several yield Unit.
 * Callers get Any back and must know which id they asked for.
 */
package app.serializers

import codec.EnumDescriptorBuilder
import codec.EnumSerializer
import codec.ListSerializer
import codec.MapSerializer
import codec.MapValueSerializer
import codec.ValueSerializers
import functional.Action
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnItemRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.common.types.ItemPhaseModel
import pl.velvenix.network.countries.lb.models.LBBeneficiaryModel
import pl.velvenix.network.countries.lb.models.LBItemModel
import pl.velvenix.network.countries.mz.models.MZItemsToDistributionModel
import pl.velvenix.network.countries.ne.model.NEVerificationResultDataModel
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.model.DisbursementDistributionModel
import pl.velvenix.wfppit.data.network.model.DistributionModel
import pl.velvenix.wfppit.data.network.model.DistributionPaymentInstrumentModel
import pl.velvenix.wfppit.data.network.model.PaymentInstrumentModel
import pl.velvenix.wfppit.data.network.model.SRFBoxModel
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel
import pl.velvenix.wfppit.data.network.model.countries.cg.VerificationResult
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.utils.WorkStateConverter
import serialization.EnumSerializers

/** Lazily creates the serializer selected by [id]. */
class SerializersProvider(private val id: Int) : Action {
    /**
     * Ids 11, 12, 27, 28 and any unlisted value return Unit instead of throwing, so an unknown id
     * is not reported here.
     */
    override fun invoke(): Any = when (id) {
        0 -> ListSerializer(LBBeneficiaryModel.serializer())
        1 -> ListSerializer(LBItemModel.serializer())
        2 -> ListSerializer(ValueSerializers.instance)
        3 -> ListSerializer(ReturnItemRequestModel.serializer())
        4 -> ListSerializer(ValueSerializers.instance)
        5 -> ListSerializer(ValueSerializers.instance)
        6 -> ListSerializer(PaymentInstrumentModel.serializer())
        7 -> ListSerializer(DistributionPaymentInstrumentModel.serializer())
        8 -> ListSerializer(WorkStateConverter.serializer)
        // The serializer is built from the qualified type name and all constants of values() in
        // declaration order.
        9 -> EnumSerializers.create(
            "pl.velvenix.network.common.sendandreceive.types.ItemTypeModel",
            ItemTypeModel.values()
        )
        10 -> ListSerializer(VerificationResult.serializer())
        // These ids have no serializer and return Unit, the same as the else branch.
        11 -> Unit
        12 -> Unit
        13 -> EnumSerializers.create("pl.velvenix.network.common.types.ItemPhaseModel", ItemPhaseModel.values())
        14 -> ListSerializer(MZItemsToDistributionModel.serializer())
        15 -> ListSerializer(NEVerificationResultDataModel.serializer())
        16 -> ListSerializer(ValueSerializers.instance)
        // Builds the descriptor by hand so that each ChangeCustodianshipAction constant is named
        // by the string at its position in serialNames. For example, the first constant in
        // declaration order gets "accept" and the sixth gets "cancel". A constant past the tenth
        // has no paired name, so getOrNull returns null and the constant's own name is used.
        17 -> {
            // Enum serializer whose entries use explicit serial names.
            val actions = ChangeCustodianshipAction.values()
            val serialNames = arrayOf(
                "accept", "deny", "handover", "add-for-distribution", "receive-and-handover",
                "cancel", "flag-as-lost", "flag-as-damaged", "destroy", "undo"
            )
            // All ten slots are null, so the annotation loop below never runs. It adds annotations
            // only for a slot that holds an array.
            val annotations = arrayOfNulls<Array<Annotation>>(10)
            val descriptor = EnumDescriptorBuilder(
                "pl.velvenix.wfppit.data.network.ChangeCustodianshipAction",
                actions.size
            )
            var index = 0
            for (action in actions) {
                val next = index + 1
                var name = serialNames.getOrNull(index)
                if (name == null) {
                    name = action.name
                }
                // Elements must be added in the same order as values(), because the position in
                // the descriptor is what pairs a name with a constant.
                descriptor.addElement(name, false)
                val elementAnnotations = annotations.getOrNull(index)
                if (elementAnnotations != null) {
                    for (annotation in elementAnnotations) {
                        val added = descriptor.addedCount
                        val annotationLists = descriptor.elementAnnotations
                        // A per-element list is created lazily with capacity 1, so elements
                        // without annotations keep a null entry.
                        var list = annotationLists[added]
                        if (list == null) {
                            list = ArrayList(1)
                            annotationLists[descriptor.addedCount] = list
                        }
                        list.add(annotation)
                    }
                }
                index = next
            }
            // The serializer is made from the constants and then given the custom descriptor, so
            // its element names are those from serialNames, not the enum names.
            val serializer = EnumSerializer("pl.velvenix.wfppit.data.network.ChangeCustodianshipAction", actions)
            serializer.overriddenDescriptor = descriptor
            serializer
        }
        18 -> ListSerializer(ValueSerializers.instance)
        19 -> ListSerializer(DisbursementDistributionModel.serializer())
        20 -> ListSerializer(DistributionModel.serializer())
        21 -> ListSerializer(TokenToDistributionSiteMapModel.serializer())
        22 -> ListSerializer(SRFBoxModel.serializer())
        // A list whose elements are Document constants.
        23 -> ListSerializer(EnumSerializers.create("pl.velvenix.wfppit.domain.model.Document", Document.values()))
        24 -> EnumSerializers.create("pl.velvenix.domain.common.types.ItemType", ItemType.values())
        // A map keyed by PaymentInstrumentSubType, with values handled by the shared
        // MapValueSerializer.
        25 -> MapSerializer(
            EnumSerializers.create(
                "pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType",
                PaymentInstrumentSubType.values()
            ),
            MapValueSerializer.instance
        )
        26 -> EnumSerializers.create(
            "pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType",
            NameSearchDisplayHouseholdType.values()
        )
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
