package qualifiers;

import meta.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeOf(TopQualifier.class)
@meta.DefaultFor(TypeUseLocation.EXCEPTION_PARAMETER)
@meta.DefaultMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ExceptionParameterDefault {}
