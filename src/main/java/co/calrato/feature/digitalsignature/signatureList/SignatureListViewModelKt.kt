package co.calrato.feature.digitalsignature.signatureList
