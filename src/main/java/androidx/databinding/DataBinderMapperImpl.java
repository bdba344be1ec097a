/*
 * Registers the two sources that the merged mapper searches for binding classes and variable ids:
 * the livedata module's mapper as a ready instance, and the app's mapper by its package name
 * alone.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: the app's mapper, which brings the library mappers
 * through its collectDependencies, and the livedata module's mapper.
 *
 * The app's mapper ("com.brirolor.diadoc" + ".DataBinderMapperImpl") is named rather than built:
 * it constructs every binding of the app, so it links only once all of them compile. Named, it is
 * loaded on the first lookup that the other mappers cannot answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.brirolor.livedata.DataBinderMapperImpl());
    addMapper("com.brirolor.diadoc");
  }
}
